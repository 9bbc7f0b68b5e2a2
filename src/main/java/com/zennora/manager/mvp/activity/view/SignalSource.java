package com.zennora.manager.mvp.activity.view;

/**
 * Source that can be asked for its current page (tab index).
 */
public interface SignalSource {

    int getCurrentPage();
}
