/*
 * Shows the speed test screen by placing a SpeedTestFragment in the layout's fragment container.
 * Callers can show or hide a progress overlay through showProgress and hideProgress.
 */
package com.zennora.manager.mvp.activity.tool;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.ActivitySpeedTestBinding;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.fragment.SpeedTestFragment;

public class SpeedTestActivity extends WiFiBaseActivity<ActivitySpeedTestBinding> {
    private int state = 1;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.speed_test);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace removes any fragment already in the container, so after the commit it holds just
        // this SpeedTestFragment.
        ft.replace(R.id.fragment_container,new SpeedTestFragment());
        ft.commit();

    }


    /**
     * Makes the progress overlay visible; hideProgress sets it back to GONE.
     */
    public void showProgress() {
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressLayout.setVisibility(View.GONE);
    }
}
