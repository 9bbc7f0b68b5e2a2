/*
 * Presenter contract with one method, which registers the main screen as a SignalSource.
 */
package com.zennora.manager.mvp.contract;

import com.zennora.manager.mvp.activity.view.SignalSource;

public interface MainActivityCallback {
    void registerCallback(SignalSource mainActivity);
}
