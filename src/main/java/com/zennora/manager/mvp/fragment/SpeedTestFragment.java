/*
 * Runs a ping, download and upload speed test through SpeedTestPresenter and animates the results
 * on a meter with three progress rings. initData starts the ping. Each finished phase then plays a
 * reveal animation in animateResultIcons, and the end of that animation starts the next phase:
 * ping leads to download, and download leads to upload. The presenter's callbacks post their view
 * changes through ToastUtil.post. The fields ringProgress, pingValue and mLastAngle carry
 * animation state from one callback to the next. onTestFinished shrinks the meter, shows the ad
 * card and, in check-all mode, slides in a banner and records the current BSSID.
 */
package com.zennora.manager.mvp.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.speedtest.SpeedTester;
import com.zennora.speedtest.ping.PingResult;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.manager.R;
import com.zennora.manager.WiFiManagerApplication;
import com.zennora.manager.binding.SpeedTestFragmentBinding;
import com.zennora.manager.comm.manager.AdManager;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.activity.view.WiFiListView;
import com.zennora.manager.mvp.activity.tool.SpeedTestActivity;
import com.zennora.manager.mvp.presenter.contract.SpeedTestPresenter;
import com.zennora.manager.mvp.presenter.SpeedTestPresenterImpl;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;
import com.zennora.network.util.NetworkUtil;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.ToastUtil;

public class SpeedTestFragment extends WiFiBaseFragment<SpeedTestFragmentBinding> implements WiFiListView {

    private SpeedTestPresenter mPresenter;

    /**
     * Start value for the next animateRing call, shared by all three rings; it is zeroed when ping
     * ends and after each reveal so every ring animates up from 0.
     */
    private int ringProgress;
    private ObjectAnimator pingAnimator;
    /**
     * Latest latency in ms, capped at 1000; the ping wrap-up reads it for the ring and then zeroes
     * it.
     */
    private int pingValue;
    private float angle;
    /**
     * Angle the previous needle animation ended on, so the next rotation starts from there instead
     * of jumping.
     */
    private float mLastAngle;
    private boolean pingDone;
    private boolean uploadDone;
    private boolean downloadDone;
    /**
     * Divisor on the collapse fraction in collapseResultPanel: 1 shrinks the meter frame to zero,
     * 2 shrinks it to half size.
     */
    private int scaleFactor = 1;
    private boolean testStarted = false;
    private boolean startCheckALL;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed_test;
    }

    @Override
    protected void initView() {
        // Read here so the flag is set before initData chooses scaleFactor and banner visibility
        // from it.
        startCheckALL = activity.getIntent().getBooleanExtra(FeatureLauncher.EXTRA_CHECK_ALL, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // In check-all mode the banner stays INVISIBLE so it keeps its space for slideInBanner;
        // otherwise it is GONE and takes no space.
        if (startCheckALL) {
            scaleFactor = 1;
            binding.llSignalResult.setVisibility(View.INVISIBLE);
        } else {
            scaleFactor = 2;
            binding.llSignalResult.setVisibility(View.GONE);
        }
        // -30 degrees is the angle updateNeedleRotation computes for a speed of 0, so the needle
        // starts at the bottom of the scale.
        binding.speedTestMeterArrow.setRotation(-30);
        mPresenter = new SpeedTestPresenterImpl(this);
        // Only ping is started here; download and upload are started later by the end of
        // animateResultIcons.
        mPresenter.startPing();
    }

    @Override
    protected void initListener() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested again on every resume, not only once.
        AdManager.getInstance().loadAd(activity, binding.flAdContainer, "speed_test_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }

    @Override
    public void onTestStarted() {
        // Guarded by testStarted so repeated start callbacks reset the rings only once per run.
        // onTestFinished clears the flag to allow the next run.
        if (testStarted == false) {
            if (startCheckALL == false) {
                ((SpeedTestActivity) activity).showProgress();

            }
            testStarted = true;
            uploadDone = false;
            downloadDone = false;
            pingDone = false;
            binding.progressBarPing.setPercent(0);
            binding.progressBarDown.setPercent(0);
            binding.progressBarUp.setPercent(0);
            newPingAnimation();
            binding.flCircleDown.setVisibility(View.INVISIBLE);
            binding.flCircleUp.setVisibility(View.INVISIBLE);
            binding.tvDownloadTittle.setVisibility(View.INVISIBLE);
            binding.tvUploadTittle.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onUploadSample(final SpeedTester.SpeedSample speedSample, boolean done) {
        // A finished upload only sets the flag; no view work follows, and onTestFinished handles
        // the wrap-up.
        if (done) {
            if (!uploadDone) {
                uploadDone = true;
            }
        } else {
            if (speedSample != null) {
                // The text is formatted in the callback, and only the view changes are handed to
                // the posted Runnable.
                final String formatToShow = SpeedFormatter.format(speedSample.uploadSpeed);
                ToastUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvDownload.setText(formatToShow);
                        animateRing(binding.progressBarDown, speedToPercent(speedSample.uploadSpeed));
                        updateNeedleRotation(binding.speedTestMeterArrow, speedSample.uploadSpeed);
                    }
                });
            }
        }
    }

    @Override
    public void onDownloadSample(final SpeedTester.SpeedSample speedSample, boolean done) {
        if (done) {
            // downloadDone keeps duplicate done callbacks from playing the reveal and starting the
            // upload twice.
            if (!downloadDone) {
                downloadDone = true;
                ToastUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        animateResultIcons(true);
                        // Passing 0 sends the needle back to -30 degrees between the two transfer
                        // phases.
                        updateNeedleRotation(binding.speedTestMeterArrow, 0);
                    }
                });
            }
        } else {
            if (speedSample != null) {
                final String formatToShow = SpeedFormatter.format(speedSample.downloadSpeed);
                ToastUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvUpload.setText(formatToShow);
                        animateRing(binding.progressBarUp, speedToPercent(speedSample.downloadSpeed));
                        updateNeedleRotation(binding.speedTestMeterArrow, speedSample.downloadSpeed);
                    }
                });
            }
        }


    }

    @Override
    public void onPingResult(PingResult pingResult) {
        // A null result marks the end of pinging. pingDone ensures the wrap-up runs once.
        // ringProgress is zeroed first so the ping ring animates up from 0.
        if (pingResult == null) {
            if (!pingDone) {
                pingDone = true;
                ringProgress = 0;
                ToastUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        pingAnimator.end();
                        binding.progressBarPing.setAlpha(1f);
                        // The capped latency divided by 10 gives the ring percent, e.g. 1000 ms
                        // gives 100 and 45 ms gives 4; below 10 ms this is 0 and animateRing
                        // leaves the ring empty.
                        animateRing(binding.progressBarPing, pingValue / 10);
                        animateResultIcons(false);
                        pingValue = 0;
                    }
                });
            }
        } else {
            // latency is capped at 1000 ms for display
            if (pingResult.getLatency() > 1000) {
                pingValue = 1000;
            } else {
                pingValue = (int) pingResult.getLatency();
            }
            ToastUtil.post(new Runnable() {
                @Override
                public void run() {
                    binding.tvPing.setText(pingValue + " ms");
                }
            });
        }
    }

    // Maps a speed in bytes per second to a ring percentage, piecewise up to 10 MB/s.
    private int speedToPercent(long speed) {
        // Example: 3 MB/s (3145728) falls in the third branch, (2 MB / 4 MB) * 30 + 40 = 55; 7.5
        // MB/s gives 2.5/5 * 30 + 70 = 85; 512 KB/s gives 0.5 * 40 = 20.
        if (speed > 10 * 1024 * 1024) {
            return 100;
        } else if (speed > 5 * 1024 * 1024) {
            return (int) ((speed - 5 * 1024 * 1024) / (5.0 * 1024 * 1024) * 30) + 70;
        } else if (speed > 1024 * 1024) {
            return (int) ((speed - 1024 * 1024) / (4.0 * 1024 * 1024) * 30) + 40;
        } else {
            return (int) (speed / (1.0 * 1024 * 1024) * 40);
        }
    }


    private void animateRing(final ColorfulRingProgressView ringProgressView, int percent) {
        // A percent of 0 does nothing, and ringProgress keeps its old value.
        if (ringProgressView == null || percent == 0)
            return;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ringProgress, percent);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        // Duration is 30 ms per percent step, capped at 600 ms: 40 to 45 takes 150 ms, while 0 to
        // 55 would be 1650 and becomes 600.
        int duration = Math.abs(percent - ringProgress) * 30 > 600 ? 600 : Math.abs(percent - ringProgress) * 30;
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ringProgressView.setPercent(value);
            }
        });
        valueAnimator.start();
        // The target is stored right away, not at the animation's end, so a following sample
        // animates from this target even if this animation is still running.
        ringProgress = percent;
    }

    private void newPingAnimation() {
        binding.progressBarPing.setPercent(0);
        // Pulses alpha between 1 and 0.1 until onPingResult ends it and restores full alpha.
        pingAnimator = ObjectAnimator.ofFloat(binding.progressBarPing, "alpha", 1f, 0.1f);
        pingAnimator.setDuration(500);
        // REVERSE with INFINITE makes the pulse fade out and in until pingAnimator.end() is called
        // in the ping wrap-up.
        pingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pingAnimator.start();
    }

    @Override
    public void onTestFinished() {
        // The event is logged before any UI work, each time a test finishes.
        AnalyticsManager.getInstance().logEvent("show_ad_speed_test");
        // Allows the next onTestStarted to start a fresh run.
        testStarted = false;
        ToastUtil.post(new Runnable() {
            @Override
            public void run() {
                collapseResultPanel();
                binding.cvAdContainer.setVisibility(View.VISIBLE);
                binding.cvAdContainer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                if (!startCheckALL) {
                    ((SpeedTestActivity) activity).hideProgress();
                }
            }
        });
    }

    // Moves a result circle out from the ping circle's position and reveals its title and value.
    private void animateResultIcons(final boolean downloadFinished) {
        // Layout left positions are used so a result circle can start drawn over the ping circle
        // before it moves to its own place.
        float pingLeft  = binding.flCirclePing.getLeft();
        float downLeft = binding.flCircleDown.getLeft();
        float upLeft = binding.flCircleUp.getLeft();

        ObjectAnimator translateAnimator;
        ObjectAnimator rotateAnimator;
        final ObjectAnimator alphaAnimator;
        ObjectAnimator scaleYAnimator ;
        ObjectAnimator scaleXAnimator ;
        if (downloadFinished) {
            binding.flCircleDown.setVisibility(View.VISIBLE);
            float downTransaltionX = binding.flCircleDown.getTranslationX();
            // Starting translationX at pingLeft - downLeft places the circle over the ping circle;
            // it ends at its current translationX, its normal spot.
            translateAnimator = ObjectAnimator.ofFloat(binding.flCircleDown ,"translationX",pingLeft-downLeft,downTransaltionX);
            rotateAnimator = ObjectAnimator.ofFloat(binding.flCircleDown ,"rotation",0f,360f);
            alphaAnimator = ObjectAnimator.ofFloat(binding.tvDownloadTittle,"alpha",0,1f);
            scaleYAnimator = ObjectAnimator.ofFloat(binding.tvDownload ,"scaleY",0f,1f);
            scaleXAnimator = ObjectAnimator.ofFloat(binding.tvDownload,"scaleX",0f,1f);
            binding.tvDownloadTittle.setAlpha(0f);
            binding.tvDownloadTittle.setVisibility(View.VISIBLE);
        } else {
            binding.flCircleUp.setVisibility(View.VISIBLE);
            float upTransaltionX = binding.flCircleUp.getTranslationX();
            translateAnimator = ObjectAnimator.ofFloat(binding.flCircleUp ,"translationX",pingLeft-upLeft,upTransaltionX);
            rotateAnimator = ObjectAnimator.ofFloat(binding.flCircleUp ,"rotation",0f,-360f);
            // The keyframes 0, 1.2, 1 with the bounce interpolator make the title flash in; the
            // title is forced to alpha 0 below so it stays hidden until this runs.
            alphaAnimator = ObjectAnimator.ofFloat(binding.tvUploadTittle,"alpha",0f,1.2f,1f);
            scaleYAnimator = ObjectAnimator.ofFloat(binding.tvUpload ,"scaleY",0f,1f);
            scaleXAnimator = ObjectAnimator.ofFloat(binding.tvUpload,"scaleX",0f,1f);
            binding.tvUploadTittle.setAlpha(0f);
            binding.tvUploadTittle.setVisibility(View.VISIBLE);
        }
        alphaAnimator.setInterpolator(new BounceInterpolator());
        alphaAnimator.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        // The 1500 ms duration and overshoot apply to these four animators only; the title fade
        // keeps its own 1000 ms and starts after the set ends.
        animatorSet.play(translateAnimator).with(rotateAnimator).with(scaleYAnimator).with(scaleXAnimator);
        animatorSet.setDuration(1500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Zeroed so the first sample of the next phase animates its ring up from 0, not
                // from the previous ring's last value.
                ringProgress = 0;
                if (downloadFinished) {
                    // The download reveal starts the upload, and the ping reveal the download.
                    mPresenter.startUpload();
                } else {
                    mPresenter.startDownload();
                }
                alphaAnimator.start();
            }
        });
        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the fragment is destroyed before initData ran; cancel stops any
        // test still running.
        if (mPresenter != null) {
            mPresenter.cancel();
        }
    }


    // Maps a speed in bytes per second onto the meter's needle angle, 30 degrees per scale step.
    private void updateNeedleRotation(View needleView, long bps) {
        // Each band covers 30 degrees: 0 B/s gives -30, 96 KB/s (98304) gives 32768 * 30 / 65536 =
        // 15, 2 MB/s gives 1 MB * 30 / 4 MB + 120 = 127.5, and 20 MB/s or more is fixed at 210.
        if (bps < (1024 * 64)) {
            angle = -(1024 * 64 - bps) * (30f / 64) / 1024;
        } else if (bps < (1024 * 128)) {
            angle = (bps - (1024 * 64)) * 30f / (1024 * 64);
        } else if (bps < (1024 * 256)) {

            angle = (bps - (1024 * 128)) * 30f / (1024 * 128) + 30;
        } else if (bps < (1024 * 512)) {
            angle = (bps - (1024 * 256)) * 30f / (1024 * 256) + 60;
        } else if (bps < (1024 * 1024)) {
            angle = (bps - (1024 * 512)) * 30f / (1024 * 512) + 90;
        } else if (bps < (1024 * 5 * 1024)) {
            angle = (bps - (1024 * 1024)) * 30f / (1024 * 1024 * 4) + 120;
        } else if (bps < (1024 * 10 * 1024)) {
            angle = (bps - (1024 * 5 * 1024)) * 30f / (1024 * 1024 * 5) + 150;
        } else if (bps < (1024 * 20 * 1024)){
            angle = (bps - 1024 * 10 * 1024) * 30f / (1024*1024*10) + 180;
        }else{
            angle = 210;
        }
        animateRotation(needleView, mLastAngle, angle);
        // Stored after the animation starts so the next call rotates from this target.
        mLastAngle = angle;
    }

    private void animateRotation(View needleView, float startAngle, float stopAngle) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(needleView, "rotation", startAngle, stopAngle);
        animator.setDuration(300);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    private void collapseResultPanel() {
        // The current size and margins are captured once, and each frame scales them down from
        // these start values.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.speedTestMeterFrame.getLayoutParams();
        final int startWidth = layoutParams.width;
        final int startHeight = layoutParams.height;
        final int startBottom = layoutParams.bottomMargin;
        final int startTop = layoutParams.topMargin;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With scaleFactor 2 the fraction reaches only 0.5, so a 400 px frame ends at 200
                // px; with scaleFactor 1 it reaches 1 and the frame collapses to 0.
                float currentFraction = (float) animation.getAnimatedValue() / scaleFactor;
                layoutParams.width = (int) (startWidth * (1 - currentFraction));
                layoutParams.height = (int) (startHeight * (1 - currentFraction));
                layoutParams.bottomMargin = (int) (startBottom * (1 - currentFraction));
                layoutParams.topMargin = (int) (startTop * (1 - currentFraction));
                binding.speedTestMeterFrame.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(600);
        valueAnimator.start();
        // The listener is added right after start; it still gets the end event because the
        // animation runs over later frames.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only in check-all mode does the banner slide in and the first-launch flag and
                // BSSID get recorded.
                if (startCheckALL) {
                    slideInBanner();
                    WiFiManagerApplication.isFirstLaunch = true;
                    String bssid = NetworkUtil.getBssid(activity);
                    // The BSSID is stored with a timestamp only when one is known; the WiFi tab reads it.
                    if (!TextUtils.isEmpty(bssid)) {
                        LastScanStore.getInstance().save(bssid, System.currentTimeMillis());
                    }
                }
                // The ad card is set visible again here, even though onTestFinished already showed
                // it before the collapse.
                binding.cvAdContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private void slideInBanner() {
        binding.llSignalResult.setVisibility(View.VISIBLE);

        // The banner slides from 1200 px to the right back to its own translationX, bouncing as it
        // lands.
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(binding.llSignalResult, "translationX", 1200, binding.llSignalResult.getTranslationX());
        slideInAnimator.setDuration(1000);
        slideInAnimator.setInterpolator(new BounceInterpolator());
        slideInAnimator.start();
    }


}
