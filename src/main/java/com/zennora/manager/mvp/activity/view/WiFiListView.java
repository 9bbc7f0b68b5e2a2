package com.zennora.manager.mvp.activity.view;

import com.zennora.tools.ping.PingResult;
import com.zennora.tools.speed.SpeedSample;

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
