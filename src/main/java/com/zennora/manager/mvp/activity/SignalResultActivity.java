/*
 * Screen for the signal optimization result, with a toolbar that has the same title as the
 * optimize screen. Its only behaviour is to load an ad into adContainer whenever it is resumed.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.manager.R;
import com.zennora.manager.binding.ActivitySignalResultBinding;
import com.zennora.manager.comm.manager.AdManager;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;

/**
 * 显示优化信号结果
 */
public class SignalResultActivity extends WiFiBaseActivity<ActivitySignalResultBinding> {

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
        return R.layout.activity_signal_result;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this call is in onResume, the ad for placement "optimize_signal_page" is
        // requested again every time the screen returns to the foreground, not just when it is
        // created.
        AdManager.getInstance().showAd(SignalResultActivity.this, binding.adContainer, "optimize_signal_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }
}
