package com.zennora.manager.mvp.presenter;

import com.zennora.manager.mvp.activity.view.SignalSource;
import com.zennora.manager.mvp.contract.MainActivityCallback;

/**
 * Presenter of the main screen; it keeps the screen as the source of the current page.
 */
public class MainPresenter implements MainActivityCallback {

    private SignalSource signalSource;

    @Override
    public void registerCallback(SignalSource mainActivity) {
        signalSource = mainActivity;
    }
}
