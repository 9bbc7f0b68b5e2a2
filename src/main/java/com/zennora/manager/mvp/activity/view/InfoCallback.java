/*
 * Callback that receives one DeviceInfo object through its single method, onInfo.
 */
package com.zennora.manager.mvp.activity.view;

import com.zennora.manager.mvp.data.bean.DeviceInfo;

public interface InfoCallback {
    void onInfo(DeviceInfo deviceInfo);
}
