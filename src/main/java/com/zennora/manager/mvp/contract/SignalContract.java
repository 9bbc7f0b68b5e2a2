/*
 * Presenter contract that starts and stops work reported to a registered WiFiInfoView.
 */
package com.zennora.manager.mvp.contract;

import com.zennora.manager.mvp.fragment.callback.WiFiInfoView;

public interface SignalContract {

    void start();

    void stop();

    void registerView(WiFiInfoView wiFiInfoView);

}
