/*
 * Launch screen. It initialises NetDiscoveryManager, requests a large ad and runs a one-second
 * Timer countdown that ends by opening the main screen and finishing. The ad listener only sets
 * adReady, and the next tick, run on the UI thread, restarts the countdown and shows the skip
 * text. Clicking the skip text also opens the main screen at once. onDestroy cancels the timer.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.manager.R;
import com.zennora.manager.binding.ActivitySplashBinding;
import com.zennora.manager.comm.manager.AdManager;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.netdiscovery.NetDiscoveryManager;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends WiFiBaseActivity<ActivitySplashBinding> implements View.OnClickListener {
    /**
     * Its ticks run on a background thread and post their work to the UI thread, so countdown and
     * the skip text are changed only there.
     */
    private Timer timer;
    /**
     * Seconds left. With no ad, ticks at about 1, 2 and 3 s take it from 3 to 2, 1 and 0, showing
     * 2 and then 1 before the main screen opens on the third tick.
     */
    private int countdown = 3;
    /**
     * Set by onAdLoaded and cleared by the first tick that sees it, so each load resets the
     * countdown once.
     */
    private boolean adReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        NetDiscoveryManager.getInstance().init(getApplicationContext());
        loadSplashAd();
        startCountdown();

    }

    @Override
    protected void initListeners() {
        binding.skipText.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks; a tick already posted to the UI thread is caught by the
        // isFinishing check.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick posted before the timer was cancelled does nothing.
                        if (isFinishing()) {
                            return;
                        }
                        countdown--;
                        // When an ad has loaded, countdown is set to 4 and the label shows 3.
                        // Later ticks show 3, 2 and 1, and the main screen opens on the fourth
                        // tick after the reset.
                        if (adReady) {
                            adReady = false;
                            countdown = 4;
                            binding.skipText.setVisibility(View.VISIBLE);
                            binding.skipText.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, android.R.anim.fade_in));
                            binding.skipText.setText(String.format(getString(R.string.skip), countdown - 1));
                        } else if (countdown < 1) {
                            if (timer != null) {
                                // Cancelling here stops any later tick from opening the main
                                // screen a second time.
                                timer.cancel();
                            }
                            FeatureLauncher.openMain(SplashActivity.this);
                            SplashActivity.this.finish();
                        } else {
                            binding.skipText.setText(String.format(getString(R.string.skip), countdown));
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public void onClick(View view) {
        // The skip text is the only view given this listener; the timer is cancelled by onDestroy
        // once finish takes effect.
        FeatureLauncher.openMain(SplashActivity.this);
        SplashActivity.this.finish();
    }

    private void loadSplashAd() {
        // The ad goes to the "splash_page" placement in the large model, and its callbacks feed
        // adReady and analytics.
        AdManager.getInstance().showAdWithListener(SplashActivity.this, binding.adContainer, "splash_page", WiFiADModel.AD_MODEL_LARGE, new AdListener() {
            @Override
            public void onAdLoaded() {
                adReady = true;
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdEvent(String adID, String adType, String msg) {
                AnalyticsManager.getInstance().logAdEvent(adID, adType, msg);
            }
        });
    }
}
