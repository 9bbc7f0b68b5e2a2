/*
 * Presenter contract for the device list: attachView supplies the Context and the
 * DeviceListFragment, and start and stop begin and end its work.
 */
package com.zennora.manager.mvp.contract;

import android.content.Context;

import com.zennora.manager.mvp.fragment.DeviceListFragment;

public interface DeviceListContract {

    void attachView(Context context, DeviceListFragment fragment);

    void start();

    void stop();
}
