package com.zennora.manager.mvp.activity.view;

import com.zennora.manager.comm.manager.WakeOnLanManager;

/**
 * Told when a wake-on-LAN attempt starts, then given its resulting state and target IP.
 */
public interface WakeOnLanView {
    void onWakeStarted();
    void onWakeResult(WakeOnLanManager.WakeState state, String wakeIp);
}
