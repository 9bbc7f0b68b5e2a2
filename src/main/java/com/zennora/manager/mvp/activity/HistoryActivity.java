/*
 * Shows the hosts NetDiscoveryManager already knows, using the base activity's order of calls: the
 * toolbar and title come first, then initViews reads the known-host list and hands it to a
 * DeviceListAdapter, with an empty-state text for an empty list.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.adapter.DeviceListAdapter;
import com.zennora.manager.binding.ActivityHistoryBinding;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The devices earlier scans found on the current network (BSSID); it does not scan.
 */
public class HistoryActivity extends WiFiBaseActivity<ActivityHistoryBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.device_history);
    }

    /**
     * Nothing needs loading before the views, because initViews reads the list itself.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The list is read once per creation of the screen, so hosts learned while it is open
        // appear only when the screen is created again.
        List<HostInfo> knownHosts = NetDiscoveryManager.getInstance().getKnownHosts();
        // The empty text shows only for a list with no hosts, and the RecyclerView stays in place
        // either way.
        binding.tvHistoryEmpty.setVisibility(knownHosts.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(new DeviceListAdapter(this, null, knownHosts));
    }

    @Override
    protected void initListeners() {
    }
}
