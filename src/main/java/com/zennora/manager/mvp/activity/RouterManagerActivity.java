/*
 * Router management screen with two tabs, router info and password, shown in a ViewPager bound to
 * a TabLayout. onCreateOptionsMenu keeps a reference to the inflated Menu, and the tab callbacks
 * show the menu's first item only while tab 0 is selected. A refresh click reaches the
 * RouterFragment by casting adapter position 0, so that fragment must stay first in setupTabs.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityRouterManagerBinding;
import com.zennora.manager.adapter.MainAdapter;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.activity.view.SignalSource;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.fragment.PasswordFragment;
import com.zennora.manager.mvp.fragment.RouterFragment;
import com.zennora.wifilist.WiFiListManager;

import java.util.ArrayList;
import java.util.List;

public class RouterManagerActivity extends WiFiBaseActivity<ActivityRouterManagerBinding> implements TabLayout.OnTabSelectedListener, SignalSource {

    private MainAdapter adapter;
    /**
     * Null until onCreateOptionsMenu runs; the tab callbacks check it, since tab events can arrive
     * before the menu exists.
     */
    private Menu optionsMenu;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_router_manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupTabs();

    }

    @Override
    protected void initListeners() {
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.toolbar_menu_router_manager, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            // The cast depends on RouterFragment being the first fragment added in setupTabs;
            // reordering the tabs would make it fail.
            case R.id.menu_refresh:
                AnalyticsManager.getInstance().logEvent("click_refresh");
                ((RouterFragment) adapter.getItem(0)).refresh();
                return true;
            case R.id.menu_wifi_list:
                AnalyticsManager.getInstance().logEvent("click_wifi");
                WiFiListManager.getInstance().showWifiList(this);
                return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public int getCurrentPage() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the router tab shows the menu's first item. Selecting the password tab leaves it
        // hidden from the matching unselect below.
        if (tab.getPosition() == 0 && optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        SpeedFormatter.showSpeed(this, binding.toolbarLayout.toolbar, false);
        if (tab.getPosition() == 0 && optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();
        RouterFragment routerFragment = new RouterFragment();
        // The router fragment receives this activity as its SignalSource before it is handed to
        // the adapter.
        routerFragment.setSignalSource(this);
        fragments.add(routerFragment);
        fragments.add(new PasswordFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_router));
        titles.add(getString(R.string.tab_password));
        adapter = new MainAdapter(getSupportFragmentManager(), fragments, titles);

        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, labelled from the titles list, which must
        // follow the same order as the fragments.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
