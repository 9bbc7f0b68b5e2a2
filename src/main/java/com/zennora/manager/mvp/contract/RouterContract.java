package com.zennora.manager.mvp.contract;

import com.zennora.manager.binding.DialogPingSettingBinding;
import com.zennora.manager.comm.manager.PingTask;
import com.zennora.manager.mvp.activity.view.ConnectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Router tab presenter contract. Devices are passed as DialogPingSettingBinding values, and
 * findDevice looks one up by name.
 */
public interface RouterContract {

    void registerView(ConnectionView connectionView);

    void connectDevice(DialogPingSettingBinding deviceEntity);

    void disconnectDevice(DialogPingSettingBinding deviceEntity);

    void removeDevice(DialogPingSettingBinding deviceEntity);

    void showDevices(List<String> ssList);

    PingTask findDevice(String name);

    void saveCredential(String loginID, String loginPWD);

    ArrayList<String> getDeviceNames();
}
