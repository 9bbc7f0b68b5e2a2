/*
 * Read-only contract exposing a count, start and end times, the current Wi-Fi entry and a list of
 * entries.
 */
package com.zennora.manager.mvp.data.model.contract;

import com.zennora.manager.mvp.data.bean.WiFiInfoBean;

import java.util.List;

public interface WiFiConnectionState {
    int getCount();
    long getStartTime();
    long getEndTime();
    WiFiInfoBean getCurrentWifi();
    List<WiFiInfoBean> getWifiList();
}
