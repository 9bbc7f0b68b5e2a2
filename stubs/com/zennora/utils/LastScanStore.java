// Stand-in for the maker's utils library (not served): the app's key-value settings, kept in the
// SharedPreferences file "last_scan".
package com.zennora.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class LastScanStore {

    private static final String FILE_NAME = "last_scan";

    private static final LastScanStore INSTANCE = new LastScanStore();

    private LastScanStore() {
    }

    public static LastScanStore getInstance() {
        return INSTANCE;
    }

    // Looked up on every call, so a new application (as each Robolectric test has) is followed.
    private SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void save(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
