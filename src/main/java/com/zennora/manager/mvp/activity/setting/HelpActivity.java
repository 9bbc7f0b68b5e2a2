/*
 * Shows the help page: it supplies the toolbar, title and layout to WiFiBaseActivity and logs the
 * "show_help_page" analytics event in initData, while initViews and initListeners are empty, so
 * this class sets no view state or listeners.
 */
package com.zennora.manager.mvp.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zennora.manager.R;
import com.zennora.manager.binding.HelpBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;

public class HelpActivity extends WiFiBaseActivity<HelpBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tittle_help);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        AnalyticsManager.getInstance().logEvent("show_help_page");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }
}
