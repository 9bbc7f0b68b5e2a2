package com.zennora.manager.mvp.data.bean;

/**
 * A device on the local network: its address, MAC address and name.
 */
public class DeviceInfo {
    public String ip;
    public String mac;
    public String name;
}
