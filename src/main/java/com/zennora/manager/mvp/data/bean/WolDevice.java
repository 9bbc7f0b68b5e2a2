package com.zennora.manager.mvp.data.bean;

/**
 * A saved wake-on-LAN target: the MAC to wake, the host the packet goes to (kept as the device
 * name) and the UDP port (kept as the remark).
 */
public class WolDevice {
    private final String macAddress;
    private String deviceName;
    private String remark;

    public WolDevice(String macAddress, String deviceName, String remark) {
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        this.remark = remark;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
