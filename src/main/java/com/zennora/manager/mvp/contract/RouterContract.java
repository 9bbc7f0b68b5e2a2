package com.zennora.manager.mvp.contract;

import com.zennora.manager.binding.DialogPingSettingBinding;
import com.zennora.manager.comm.manager.PingTask;
import com.zennora.manager.mvp.activity.view.ConnectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ping screen presenter contract: the settings dialog's values, the host history, the ping task
 * for a host and the lines of its output.
 */
public interface RouterContract {

    void registerView(ConnectionView connectionView);

    void saveSettings(DialogPingSettingBinding settingBinding);

    void resetSettings(DialogPingSettingBinding settingBinding);

    void loadSettings(DialogPingSettingBinding settingBinding);

    void saveHistory(List<String> hosts);

    PingTask createPingTask(String host);

    void onPingOutput(String host, String line);

    ArrayList<String> getHistory();
}
