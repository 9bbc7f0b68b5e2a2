package com.zennora.manager.mvp.activity.view;

/**
 * Source that can be asked for the current signal level.
 */
public interface SignalSource {

    int getSignalLevel();
}
