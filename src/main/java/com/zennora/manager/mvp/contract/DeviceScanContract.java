package com.zennora.manager.mvp.contract;

import com.zennora.manager.mvp.activity.view.SignalListener;

/**
 * Signal monitor that reports to the SignalListener passed to registerView.
 */
public interface DeviceScanContract {
    void start();
    void stop();
    void registerView(SignalListener listener);
    void setRefreshInterval(long interval);
}
