/*
 * Shows the Whois tool by adding a WhoisFragment to the layout's lv_whois container, and logs an
 * analytics event when the page opens.
 */
package com.zennora.manager.mvp.activity.tool;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityWhoisBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.whois.fragment.WhoisFragment;

public class WhoisActivity extends WiFiBaseActivity<ActivityWhoisBinding> {


    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.whois);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whois;
    }

    @Override
    protected void initData() {
        AnalyticsManager.getInstance().logEvent("show_whois_page");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Fragment.instantiate builds the fragment by class name through its no-argument
        // constructor; the null argument means it gets no arguments bundle.
        Fragment fragment = Fragment.instantiate(WhoisActivity.this, WhoisFragment.class.getName(), null);
        // add places the fragment in lv_whois without removing anything already there.
        getSupportFragmentManager().beginTransaction().add(R.id.lv_whois, fragment).commit();
    }

    @Override
    protected void initListeners() {

    }

}
