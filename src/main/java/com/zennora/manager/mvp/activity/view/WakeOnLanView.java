package com.zennora.manager.mvp.activity.view;

import com.zennora.manager.comm.manager.WakeOnLanManager;

/**
 * Told when the saved devices change, and given each wake-on-LAN attempt's state and target MAC.
 */
public interface WakeOnLanView {
    void onDevicesChanged();
    void onWakeResult(WakeOnLanManager.WakeState state, String mac);
}
