/*
 * Lists the settings entries and routes taps: the activity itself is the click listener for the
 * policy and about-us rows, and onClick picks the destination by view id through FeatureLauncher.
 */
package com.zennora.manager.mvp.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.SettingBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;

public class SettingActivity extends WiFiBaseActivity<SettingBinding> implements View.OnClickListener {

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.settings);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        // Only these two rows are registered, so onClick receives no other views from this class.
        binding.rlSettingPolicy.setOnClickListener(this);
        binding.rlSettingAboutUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // About-us logs "click_aboutus" before opening, policy opens with no analytics event, and
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.rl_setting_about_us:
                AnalyticsManager.getInstance().logEvent("click_aboutus");
                FeatureLauncher.openAboutUs(this);
                break;
            case R.id.rl_setting_policy:
                FeatureLauncher.openPolicy(this);
                break;
            default:
                break;
        }
    }


}
