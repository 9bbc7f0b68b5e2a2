/*
 * Hosts the app's main screen: a navigation drawer, a toolbar menu and a three-page ViewPager of
 * WiFi info, device list and tools fragments linked to a TabLayout. The base class supplies the
 * binding, and this class fills in its layout, toolbar and setup hooks. Clicks on drawer menu
 * items only record the chosen screen in drawerAction. The drawer-closed callback later opens that
 * screen and clears the field, so the new screen starts after the drawer has finished closing.
 * Rate-us opens the store page right at the click. A second back press within two seconds exits; a
 * first press only shows a tip.
 */
package com.zennora.manager.mvp.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityMainBinding;
import com.zennora.manager.adapter.MainAdapter;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.comm.util.MarketUtil;
import com.zennora.manager.mvp.presenter.MainPresenter;
import com.zennora.manager.mvp.activity.view.SignalSource;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.contract.MainActivityCallback;
import com.zennora.manager.mvp.fragment.DeviceListFragment;
import com.zennora.manager.mvp.fragment.ToolsFragment;
import com.zennora.manager.mvp.fragment.WiFiInfoFragment;
import com.zennora.utils.LogUtil;
import com.zennora.utils.ToastUtil;
import com.zennora.wifilist.WiFiListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：WiFi、设备和工具三个tab
 */
public class MainActivity extends WiFiBaseActivity<ActivityMainBinding> implements TabLayout.OnTabSelectedListener, SignalSource {

    // action to run once the drawer has closed
    private static final int DRAWER_ACTION_NONE = 0;
    /**
     * Codes stored in drawerAction; onDrawerClosed maps each one to the screen it opens and resets
     * the field to DRAWER_ACTION_NONE.
     */
    private static final int DRAWER_ACTION_ROUTER_MANAGER = 1;
    private static final int DRAWER_ACTION_RATE_US = 2;
    private static final int DRAWER_ACTION_SETTING = 3;
    private static final int DRAWER_ACTION_FEEDBACK = 4;

    /**
     * Time in milliseconds of the last back press that showed the exit tip. The starting value of
     * 0 makes the elapsed time huge, so the first press always shows the tip.
     */
    private long lastBackPressed = 0;
    private MainAdapter adapter;
    /**
     * Pending screen chosen in the navigation listener, held until the next onDrawerClosed reads
     * and clears it.
     */
    private int drawerAction;
    private MainActivityCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and given this activity as its SignalSource.
        callback = new MainPresenter();
        callback.registerCallback(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initExtras();
        setupDrawerToggle();
        // The drawer toggle is set up before the ViewPager. initExtras, called first, has an empty
        // body.
        setupViewPager();
    }

    @Override
    protected void initListeners() {
        binding.tabLayout.addOnTabSelectedListener(this);
        // This listener is added alongside the ActionBarDrawerToggle from setupDrawerToggle, and
        // the drawer sends its events to both.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                AnalyticsManager.getInstance().logEvent("open_drawer");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                AnalyticsManager.getInstance().logEvent("close_drawer");
                // The action chosen in the navigation listener runs only once the drawer has
                // closed. The field is cleared before the screen opens, so a later close with no
                // click opens nothing.
                switch (drawerAction) {
                    case DRAWER_ACTION_SETTING:
                        drawerAction = DRAWER_ACTION_NONE;
                        FeatureLauncher.openSettings(MainActivity.this);
                        break;
                    case DRAWER_ACTION_ROUTER_MANAGER:
                        drawerAction = DRAWER_ACTION_NONE;
                        FeatureLauncher.openRouterManager(MainActivity.this);
                        break;
                    case DRAWER_ACTION_FEEDBACK:
                        drawerAction = DRAWER_ACTION_NONE;
                        FeatureLauncher.openFeedback(MainActivity.this);
                        break;
                    // The store page was already opened at click time, so this case only clears
                    // the field.
                    case DRAWER_ACTION_RATE_US:
                        drawerAction = DRAWER_ACTION_NONE;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // menu listener
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Setting, router manager and feedback only log an event and set drawerAction; the
                // closeDrawer call below leads to onDrawerClosed, which opens the screen. Rate-us
                // opens the market page at once and leaves drawerAction unchanged.
                switch (item.getItemId()) {
                    case R.id.menu_setting:
                        AnalyticsManager.getInstance().logEvent("click_sliding_setting");
                        drawerAction = DRAWER_ACTION_SETTING;
                        break;
                    case R.id.menu_router_manager:
                        AnalyticsManager.getInstance().logEvent("click_sliding_router_manager");
                        drawerAction = DRAWER_ACTION_ROUTER_MANAGER;
                        break;
                    case R.id.menu_feedback:
                        AnalyticsManager.getInstance().logEvent("click_sliding_feedback");
                        drawerAction = DRAWER_ACTION_FEEDBACK;
                        break;
                    case R.id.menu_rate_us:
                        AnalyticsManager.getInstance().logEvent("click_sliding_rateus");
                        MarketUtil.openAppPage(MainActivity.this);
                        break;
                    default:
                        break;
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Returning true marks the item as handled.
                return true;
            }
        });
    }

    public void initExtras() {
    }

    private void setupViewPager() {
        // The fragment order here must match the title order below: index 0 is WiFi, 1 is devices
        // and 2 is tools. getCurrentPage returns these same indices.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WiFiInfoFragment());
        fragments.add(new DeviceListFragment());
        fragments.add(new ToolsFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_wifi));
        titles.add(getString(R.string.tab_device));
        titles.add(getString(R.string.tab_tools));
        adapter = new MainAdapter(getSupportFragmentManager(), fragments, titles);

        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, labels it with the adapter's title
        // and keeps tab and page selection in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With three pages and a limit of 3, every page stays within the off-screen limit, so no
        // tab's fragment view is torn down when the user swipes away from it.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void setupDrawerToggle() {
        // A null tint list shows the menu icons in their own colours. The text colour comes from a
        // state list, so it can differ by item state.
        binding.navigationView.setItemIconTintList(null);
        ColorStateList csl = ContextCompat.getColorStateList(this.getApplicationContext(), R.color.navigation_item_color);
        binding.navigationView.setItemTextColor(csl);
        // The toggle ties the toolbar's navigation button to the drawer. syncState sets the button
        // icon to match whether the drawer is currently open.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarLayout.toolbar, R.string.sliding_open, R.string.sliding_close);
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_wifi_list:
                AnalyticsManager.getInstance().logEvent("click_wifi");
                WiFiListManager.getInstance().showWifiList(this);
                return true;
            case R.id.menu_help:
                AnalyticsManager.getInstance().logEvent("click_help");
                FeatureLauncher.openHelp(this);
                return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // For example, a press at 10000 ms stores 10000 and shows the tip. A press at 11500 ms
            // (1500 < 2000) exits. A press at 12500 ms (2500 ≥ 2000) would instead show the tip
            // again and store the new time.
            if ((System.currentTimeMillis() - lastBackPressed) < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressed = System.currentTimeMillis();
                ToastUtil.show(R.string.exit_tip);
            }
        } catch (Exception e) {
            // An exception thrown while handling the back press is logged instead of propagated.
            LogUtil.error("MainActivity onBackPressed() exception", e);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Leaving any tab passes false to SpeedFormatter.showSpeed for the toolbar.
        SpeedFormatter.showSpeed(this, binding.toolbarLayout.toolbar, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public int getCurrentPage() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
