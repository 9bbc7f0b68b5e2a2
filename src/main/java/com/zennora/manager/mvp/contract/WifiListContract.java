package com.zennora.manager.mvp.contract;

import android.support.v7.app.AlertDialog;

import com.zennora.manager.mvp.activity.view.WakeOnLanView;
import com.zennora.manager.mvp.data.bean.WolDevice;

import java.util.ArrayList;

public interface WifiListContract {

    ArrayList<WolDevice> getWifiList();

    void registerView(WakeOnLanView wakeOnLanView);

    /**
     * Deletes the saved device at this list position.
     */
    void showProgress(int visibility);

    void showDialog(AlertDialog dialog, String title, String msg, String error);

    void dismiss();

    void refresh();

}
