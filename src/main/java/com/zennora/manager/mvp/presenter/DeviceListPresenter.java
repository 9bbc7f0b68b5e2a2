package com.zennora.manager.mvp.presenter;

import android.content.Context;

import com.zennora.manager.mvp.contract.DeviceListContract;
import com.zennora.manager.mvp.fragment.DeviceListFragment;
import com.zennora.manager.mvp.fragment.callback.HostListView;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.ToastUtil;

/**
 * Scans the Wi-Fi network for the Devices tab. Each scan gets its own listener, and only the
 * listener of the scan started last reports, so a scan replaced by start() or ended by stop()
 * tells the view nothing more.
 */
public class DeviceListPresenter implements DeviceListContract {

    /** Set once the rate-us dialog has been shown. */
    public static final String KEY_RATE_US_SHOWN = "rate_us_shown";

    private HostListView view;

    private volatile ScanListener current;

    @Override
    public void attachView(Context context, DeviceListFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void start() {
        ScanListener listener = new ScanListener();
        current = listener;
        NetDiscoveryManager.getInstance().startScan(listener);
    }

    @Override
    public void stop() {
        current = null;
        NetDiscoveryManager.getInstance().stopScan();
    }

    /** Fresh lists: the view changes the known one. */
    private void showHosts(boolean lost) {
        NetDiscoveryManager manager = NetDiscoveryManager.getInstance();
        if (lost) {
            view.showLostHosts(manager.getOnlineHosts(), manager.getKnownHosts());
        } else {
            view.showNewHosts(manager.getOnlineHosts(), manager.getKnownHosts());
        }
    }

    /** Called on the discovery's threads, one call at a time. */
    private final class ScanListener implements NetDiscoveryManager.DiscoveryListener {
        private boolean newHostTold;

        @Override
        public void onScanStarted() {
            if (current != this) {
                return;
            }
            ToastUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    view.onScanStart();
                }
            });
        }

        @Override
        public void onHostFound(HostInfo host, boolean isNew) {
            if (current != this) {
                return;
            }
            showHosts(false);
            if (isNew && !newHostTold) {
                newHostTold = true;
                view.showNewDeviceSnackbar();
            }
        }

        @Override
        public void onHostLost(HostInfo host) {
            if (current != this) {
                return;
            }
            showHosts(true);
        }

        @Override
        public void onScanFinished() {
            if (current != this) {
                return;
            }
            // once more: this also ends the loading state when nothing answered
            showHosts(false);
            ToastUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    view.onScanFinish();
                }
            });
            LastScanStore store = LastScanStore.getInstance();
            if (!store.getBoolean(KEY_RATE_US_SHOWN, false)) {
                store.putBoolean(KEY_RATE_US_SHOWN, true);
                view.showRateUsDialog();
            }
        }
    }
}
