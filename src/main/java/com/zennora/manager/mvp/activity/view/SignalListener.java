/*
 * Receives signal levels; WiFiSignalActivity charts each one as a percentage.
 */
package com.zennora.manager.mvp.activity.view;

public interface SignalListener {
    void onSignalLevel(int level);
}
