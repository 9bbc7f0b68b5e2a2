/*
 * Screen that shows a titled toolbar and places a new SignalOptimizeFragment into
 * R.id.fragment_container during initViews. It has no data loading and no listeners of its own.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityOptimizeSignalBinding;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.fragment.SignalOptimizeFragment;

/**
 * 信号优化页面
 */
public class SignalOptimizeActivity extends WiFiBaseActivity<ActivityOptimizeSignalBinding> {

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.optimize_signal);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optimize_signal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace, unlike add, removes any fragment already in the container, so a single
        // SignalOptimizeFragment is left there.
        ft.replace(R.id.fragment_container, new SignalOptimizeFragment());
        // commit schedules the transaction, and the fragment is attached later on the main thread
        // rather than inside this call.
        ft.commit();
    }

    @Override
    protected void initListeners() {

    }
}
