package com.zennora.manager.mvp.activity.view;

/**
 * View that shows a connection's SSID, BSSID and frequency, each passed as a string.
 */
public interface ConnectionView {

    void showDetails(String ssid, String bssid, String frequency);

    void onRefresh();
}
