package com.zennora.manager.mvp.fragment.callback;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * What DeviceListPresenter reports to the Devices tab. showNewHosts and showLostHosts may come on
 * any thread and get fresh lists the view may change; onScanStart and onScanFinish come on the
 * main thread.
 */
public interface HostListView {

    void onScanStart();

    /** hosts: online in this scan so far; knownHosts: ever seen on this network, online ones included. */
    void showNewHosts(List<HostInfo> hosts, List<HostInfo> knownHosts);

    /** A host of the previous scan did not answer; lists as in showNewHosts. */
    void showLostHosts(List<HostInfo> hosts, List<HostInfo> knownHosts);

    void onScanFinish();

    void showRateUsDialog();

    /** A device never seen on this network before: the "new device" snackbar. */
    void showNewDeviceSnackbar();
}
