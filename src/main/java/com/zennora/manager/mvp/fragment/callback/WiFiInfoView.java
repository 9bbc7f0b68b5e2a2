package com.zennora.manager.mvp.fragment.callback;

import com.zennora.manager.mvp.data.bean.WiFiInfoBean;

/**
 * Receives each sample of the WiFi tab's presenter. It may be called from a background thread.
 */
public interface WiFiInfoView {
    void showWiFiInfo(WiFiInfoBean wifiInfo);
}
