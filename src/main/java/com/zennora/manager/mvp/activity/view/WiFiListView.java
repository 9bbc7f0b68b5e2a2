package com.zennora.manager.mvp.activity.view;

import com.zennora.speedtest.ping.PingResult;
import com.zennora.speedtest.SpeedTester.SpeedSample;

/**
 * Receives the speed test's start, ping results (null when pinging ends), download and upload
 * samples with a done flag, and its finish.
 */
public interface WiFiListView {
    void onDownloadSample(SpeedSample speedSample, boolean done);

    void onUploadSample(SpeedSample speedSample, boolean done);

    void onPingResult(PingResult pingResult);

    void onTestStarted();

    void onTestFinished();
}
