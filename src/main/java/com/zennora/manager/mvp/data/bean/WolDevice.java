package com.zennora.manager.mvp.data.bean;

/**
 * A saved wake-on-LAN target: the MAC to wake, the host the packet goes to and the UDP port.
 */
public class WolDevice {
    private final String macAddress;
    private String host;
    private String port;

    public WolDevice(String macAddress, String host, String port) {
        this.macAddress = macAddress;
        this.host = host;
        this.port = port;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
