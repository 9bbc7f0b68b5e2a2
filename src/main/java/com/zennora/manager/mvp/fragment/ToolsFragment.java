/*
 * Shows the tools screen, where five text entries each log an analytics event and then open one
 * tool screen through FeatureLauncher. initListener registers the fragment as the click listener
 * for all five entries, and onClick dispatches on the view id.
 */
package com.zennora.manager.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.DiscoverFragmentBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;

public class ToolsFragment extends WiFiBaseFragment<DiscoverFragmentBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Only these five views route to onClick, so a new entry needs both a listener here and a
        // case below.
        binding.tvRouterManager.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);
        binding.tvPing.setOnClickListener(this);
        binding.tvWakeOnLan.setOnClickListener(this);
        binding.tvWhois.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The case order does not matter; each case logs first and then launches, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_router_manager:
                AnalyticsManager.getInstance().logEvent("click_tools_router_manager");
                FeatureLauncher.openRouterManager(activity);
                break;
            case R.id.tv_history:
                AnalyticsManager.getInstance().logEvent("click_discover_history");
                FeatureLauncher.openHistory(activity);
                break;
            case R.id.tv_ping:
                AnalyticsManager.getInstance().logEvent("click_discover_ping");
                FeatureLauncher.openPing(activity);
                break;
            case R.id.tv_wake_on_lan:
                AnalyticsManager.getInstance().logEvent("click_discover_wake");
                FeatureLauncher.openWakeOnLan(activity);
                break;
            case R.id.tv_whois:
                AnalyticsManager.getInstance().logEvent("click_discover_whois");
                FeatureLauncher.openWhois(activity);
        }
    }


}
