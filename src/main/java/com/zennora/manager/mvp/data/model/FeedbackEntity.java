/*
 * A plain holder for one feedback report, filled through its setters with the user's message and
 * type and with app and device details. Most fields have both a setter and a getter. Message, type
 * and brand can only be set here, since this class gives them no getter. Product and the two
 * memory figures have only getters and nothing in the class assigns them.
 */
package com.zennora.manager.mvp.data.model;

/**
 * One feedback report: the user's message and type (0 none, 1 question, 2 suggestion) with the
 * app and device details sent along. Product and the memory figures are never filled in, so they
 * read as null and 0.
 */
public class FeedbackEntity {
    private String message;
    /**
     * setType stores any int without a range check, so a value outside 0 to 2 is kept as given.
     */
    private int type;
    /**
     * The app's numeric version is paired with the text form held in versionName.
     */
    private int versionCode;
    private String versionName;
    private String packageName;
    private String phoneModel;
    private String brand;
    private String board;
    private String androidVersion;
    /**
     * Time zone, country and resolution are kept as text, and this class imposes no format on
     * them.
     */
    private String timeZone;
    private String country;
    private String resolution;
    /**
     * A float factor, kept apart from the resolution text.
     */
    private float density;
    private String romId;
    private String romManufacturer;
    /**
     * These last three fields have no setter and no constructor to take them, so they keep Java's
     * defaults for the object's whole life.
     */
    private String product;
    private long totalMemory;
    private long freeMemory;

    /**
     * The text is stored as given, without trimming or a null check.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public String getRomId() {
        return romId;
    }

    public void setRomId(String romId) {
        this.romId = romId;
    }

    public String getRomManufacturer() {
        return romManufacturer;
    }

    public void setRomManufacturer(String romManufacturer) {
        this.romManufacturer = romManufacturer;
    }

    public String getProduct() {
        return product;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }
}
