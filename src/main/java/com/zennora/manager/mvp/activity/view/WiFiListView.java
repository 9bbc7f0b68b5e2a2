package com.zennora.manager.mvp.activity.view;

import com.zennora.speedtest.ping.PingResult;
import com.zennora.speedtest.SpeedTester.SpeedSample;

/**
 * Receives speed samples with a success flag, ping scan results, and list load-finished and clear
 * events.
 */
public interface WiFiListView {
    void onWiFiChanged(SpeedSample speedSample, boolean success);

    void onConnectionChanged(SpeedSample speedSample, boolean success);

    void onScanResult(PingResult pingResult);

    void onLoadFinished();

    void clearList();
}
