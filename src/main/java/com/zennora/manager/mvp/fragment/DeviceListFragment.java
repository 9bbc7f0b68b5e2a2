/*
 * Shows the hosts found on the current Wi-Fi network and drives rescans, acting as the
 * HostListView of a DeviceListPresenter. initData attaches the presenter and starts the first
 * scan; the presenter then reports through onScanStart, showNewHosts or showLostHosts and
 * onScanFinish, and may ask for the rate dialog or the new-device snackbar. The host callbacks
 * build their data on the calling thread and post the UI changes to the main thread, so they can
 * be called from a background thread. The header shows an online count and a total, where the
 * total adds the known hosts that are not online. The presenter is stopped in onDestroy.
 */
package com.zennora.manager.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zennora.manager.R;
import com.zennora.manager.binding.DeviceListFragmentBinding;
import com.zennora.manager.adapter.DeviceListAdapter;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.comm.util.MarketUtil;
import com.zennora.manager.mvp.presenter.DeviceListPresenter;
import com.zennora.manager.mvp.contract.DeviceListContract;
import com.zennora.manager.mvp.fragment.callback.HostListView;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.network.util.NetworkUtil;
import com.zennora.utils.LogUtil;
import com.zennora.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds the device list layout; it is the click listener for its own views and for the rate dialog
 * buttons, and the target of the scan callbacks.
 */
public class DeviceListFragment extends WiFiBaseFragment<DeviceListFragmentBinding> implements View.OnClickListener, HostListView {
    /**
     * Created in initData with no data; each host callback replaces its lists through setData.
     */
    private DeviceListAdapter adapter;

    /**
     * Created on the first onScanFinish and reused after that, so it is null until the first scan
     * ends.
     */
    private Toast toast;

    /**
     * Set each time the rate dialog is shown; the rate buttons in onClick dismiss this instance.
     */
    private AlertDialog rateUsDialog;

    /**
     * Assigned in initData and used for every rescan and in onDestroy, so those paths need
     * initData to have run.
     */
    private DeviceListContract devicePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 初始化wifi名称
        showWifiName();

        // Attaching comes before start at the end of this method, so the presenter already holds
        // this view when scanning begins.
        devicePresenter = new DeviceListPresenter();
        devicePresenter.attachView(activity, this);

        // Built with null lists; nothing shows until a host callback passes data.
        adapter = new DeviceListAdapter(getActivity(), null, null);

        //添加listener
        adapter.setListener(this);
        binding.recyclerViewDevice.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerViewDevice.setAdapter(adapter);

        binding.lvHeader.attachTo(binding.recyclerViewDevice);
        // Starts the first scan; the FAB and the snackbar action call the same method to rescan.
        devicePresenter.start();
    }

    @Override
    protected void initListener() {
        binding.llContainer.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);

        binding.recyclerViewDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state (dragging or settling) hides the FAB; it comes back once
                // scrolling stops, and onResume also shows it.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabDevice.setVisibility(View.GONE);
                } else {
                    binding.fabDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The rate buttons exist only inside the dialog built in showRateUsDialog, so rateUsDialog
        // is set whenever they are clicked.
        switch (v.getId()) {
            case R.id.ll_header:
                AnalyticsManager.getInstance().logEvent("click_wifi_info");
                FeatureLauncher.openWifiInfo(activity);
                break;
            case R.id.fab_device:
                AnalyticsManager.getInstance().logEvent("click_btn_scan");
                devicePresenter.start();
                break;
            case R.id.btn_rate_no:
                AnalyticsManager.getInstance().logEvent("click_rate_us_no");
                rateUsDialog.dismiss();
                break;
            case R.id.btn_rate_yes:
                AnalyticsManager.getInstance().logEvent("click_rate_us_yes");
                rateUsDialog.dismiss();
                MarketUtil.openAppPage(activity);
                break;
        }
    }

    @Override
    public void onScanStart() {
        // Counters are reset to zero here and filled in again by showNewHosts or showLostHosts.
        binding.wifiDeviceCount.tvOnlineCount.setText("0");
        binding.wifiDeviceCount.tvTotalCount.setText("0");
        setLoadingVisible(true);
    }

    @Override
    public void showNewHosts(final List<HostInfo> hosts, List<HostInfo> knownHosts) {
        // Snapshot of the online hosts for the adapter, taken on the calling thread before the UI
        // runnable runs.
        final List<HostInfo> copyHosts = new ArrayList<>();
        copyHosts.addAll(hosts);
        // This call removes the online hosts from knownHosts in place and returns that same list,
        // or null; it runs before the post, not on the UI thread.
        final List<HostInfo> copyKnownHostsList = removeKnownDevices(hosts, knownHosts);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoadingVisible(false);

                binding.wifiDeviceCount.tvOnlineCount.setText(hosts.size() + "");
                int knownHostSize = 0;
                if (copyKnownHostsList != null) {
                    knownHostSize = copyKnownHostsList.size();
                }
                // Total is online plus known-but-offline: with 5 online and 8 known, of which 3
                // are online, 5 known remain and the total shows 10.
                binding.wifiDeviceCount.tvTotalCount.setText((knownHostSize + hosts.size()) + "");

                adapter.setData(copyHosts, copyKnownHostsList, false);
            }
        });
    }

    private void showWifiName() {
        String wifiName = NetworkUtil.getWifiName(activity);
        if (!TextUtils.isEmpty(wifiName)) {
            binding.wifiDeviceCount.tvWifiName.setText(wifiName);
        }
    }

    @Override
    public void onScanFinish() {
        // A single Toast is kept; later calls reuse it by setting its text and duration instead of
        // making a new one.
        if (toast != null) {
            toast.setText(activity.getString(R.string.rescan_toast));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(activity, activity.getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void showLostHosts(final List<HostInfo> hosts, List<HostInfo> knownHosts) {
        final List<HostInfo> copyHosts = new ArrayList<>();
        copyHosts.addAll(hosts);
        final List<HostInfo> copyKnownHostsList = removeKnownDevices(hosts, knownHosts);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.wifiDeviceCount.tvOnlineCount.setText(hosts.size() + "");
                int knownHostSize = 0;
                if (copyKnownHostsList != null) {
                    knownHostSize = copyKnownHostsList.size();
                }
                binding.wifiDeviceCount.tvTotalCount.setText((knownHostSize + hosts.size()) + "");
                adapter.setData(copyHosts, copyKnownHostsList, false);
            }
        });

    }

    @Override
    public void showRateUsDialog() {
        // The event is logged when the call arrives, before the dialog is built on the main
        // thread.
        AnalyticsManager.getInstance().logEvent("show_rateus_dialog");
        ToastUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The activity may be finishing by the time this runs; no dialog is built
                    // then.
                    if (activity.isFinishing()) {
                        return;
                    }
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.rate_us_layout, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    // Both buttons route to onClick, which dismisses rateUsDialog and, for yes,
                    // also opens the market page.
                    dialogView.findViewById(R.id.btn_rate_no).setOnClickListener(DeviceListFragment.this);
                    dialogView.findViewById(R.id.btn_rate_yes).setOnClickListener(DeviceListFragment.this);

                    // show() both displays the dialog and returns it, which keeps the instance
                    // that the buttons dismiss.
                    rateUsDialog = builder.show();
                } catch (Exception e) {
                    // Any failure while inflating or showing is logged and swallowed, so the
                    // caller never sees it.
                    LogUtil.error("DeviceListFragment showRateUsDialog exception", e);
                }
            }
        });
    }

    @Override
    public void showNewDeviceSnackbar() {
        ToastUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Anchored to the FAB and shown for 8 * 1000 = 8000 ms, which overrides
                // LENGTH_LONG; the action starts a rescan.
                Snackbar.make(binding.fabDevice, activity.getString(R.string.discover_new_device), Snackbar.LENGTH_LONG).
                        setDuration(8 * 1000).
                        setAction(activity.getString(R.string.rescan), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsManager.getInstance().logEvent("click_snackbar");
                                devicePresenter.start();
                            }
                        }).setActionTextColor(ContextCompat.getColor(activity, R.color.colorAccent)).show();
                AnalyticsManager.getInstance().logEvent("show_snackbar");
            }
        });
    }

    /**
     * The progress bar and the title shadow are always in opposite states: one visible, the other
     * gone.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) {
            binding.progressBarDevice.setVisibility(View.VISIBLE);
            binding.titleShadow.setVisibility(View.GONE);
        } else {
            binding.progressBarDevice.setVisibility(View.GONE);
            binding.titleShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null if knownHosts is null; otherwise returns the same list with entries removed
     * whose MAC address, else IP address, matches an online host's. The list must support
     * removal. Null or empty hosts leave it unchanged.
     */
    private List<HostInfo> removeKnownDevices(List<HostInfo> hosts, List<HostInfo> knownHosts) {
        // A null known list stays null; the callers then count zero known hosts.
        if (knownHosts == null) {
            return null;
        }
        // 从已连接设备中去掉在线设备
        List<String> macList = new ArrayList<>();
        if (hosts != null) {
            for (HostInfo hostInfo : hosts) {
                // The key for each online host is its MAC, or its IP when the MAC is null.
                macList.add(hostInfo.hardwareAddress != null ? hostInfo.hardwareAddress : hostInfo.ipAddress);
            }
        }
        // With no online hosts there is nothing to match, so the known list is returned untouched.
        if (macList.size() > 0) {
            Iterator<HostInfo> iterator = knownHosts.iterator();
            while (iterator.hasNext()) {
                HostInfo host = iterator.next();
                if (macList.contains(host.hardwareAddress != null ? host.hardwareAddress : host.ipAddress)) {
                    iterator.remove();
                }
            }
        }
        return knownHosts;
    }

    /**
     * Unlike showWifiName, it writes "---" when no name is available, and it only rewrites the
     * text when the name differs.
     */
    private void refreshWifiName() {
        String originWifiName = binding.wifiDeviceCount.tvWifiName.getText().toString();
        String curWifiName = NetworkUtil.getWifiName(activity);
        if (!TextUtils.isEmpty(curWifiName)) {
            if (!originWifiName.equals(curWifiName)) {
                binding.wifiDeviceCount.tvWifiName.setText(curWifiName);
            }
        } else {
            binding.wifiDeviceCount.tvWifiName.setText("---");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the network name again on each resume, so the header follows the current network.
        refreshWifiName();
        binding.fabDevice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair request 2 / result 2 redraws the list from the adapter's current data; any
        // other result is ignored.
        if (requestCode == 2 && resultCode == 2) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter; devicePresenter must have been set in initData by this point.
        devicePresenter.stop();
    }
}
