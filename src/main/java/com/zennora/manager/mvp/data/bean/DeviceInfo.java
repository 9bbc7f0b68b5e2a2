package com.zennora.manager.mvp.data.bean;

/**
 * A device on the local network: its address, MAC address and name.
 */
public class DeviceInfo {
    private String ip;
    private String mac;
    private String name;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
