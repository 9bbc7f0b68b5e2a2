/*
 * Presenter contract for wake-on-LAN devices. It lists the saved WolDevice entries, deletes one by
 * list position and refreshes. wakeDevice receives the dialog along with the MAC, host and port as
 * strings. registerView and detachView attach and release the WakeOnLanView.
 */
package com.zennora.manager.mvp.contract;

import android.support.v7.app.AlertDialog;

import com.zennora.manager.mvp.activity.view.WakeOnLanView;
import com.zennora.manager.mvp.data.bean.WolDevice;

import java.util.ArrayList;

public interface WifiListContract {

    ArrayList<WolDevice> getDevices();

    void registerView(WakeOnLanView wakeOnLanView);

    /**
     * Deletes the saved device at this list position.
     */
    void deleteDevice(int position);

    void wakeDevice(AlertDialog dialog, String mac, String host, String port);

    void detachView();

    void refresh();

}
