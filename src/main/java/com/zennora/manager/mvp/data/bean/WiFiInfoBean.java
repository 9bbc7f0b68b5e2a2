package com.zennora.manager.mvp.data.bean;

/**
 * One Wi-Fi reading or one network's traffic. The WiFi tab fills signalPercent (0 to 100),
 * downSpeed and upSpeed (bytes per second); the traffic list fills ssid, bssid, received and sent
 * (bytes counted while that network was the one in use).
 */
public class WiFiInfoBean {

    public int signalPercent;
    public double downSpeed;
    public double upSpeed;

    public String ssid;
    public String bssid;
    public long received;
    public long sent;

    public WiFiInfoBean() {
    }

    public WiFiInfoBean(String ssid, String bssid, long received, long sent) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.received = received;
        this.sent = sent;
    }
}
