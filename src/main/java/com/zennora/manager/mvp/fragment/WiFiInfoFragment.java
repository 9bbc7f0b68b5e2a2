/*
 * Drives a home screen that plots live Wi-Fi signal strength and download/upload speed as two
 * scrolling line charts, and sets the status text, button label and color theme from how recently
 * the current BSSID was scanned. initData creates the presenter, registers this view, builds both
 * charts with 20 zero points per series and starts the ripple animation. Between onStart and
 * onStop the presenter delivers samples through showWiFiInfo, which stores the latest one and
 * posts a reused UiUpdater to the UI thread. That runnable appends one point per series and drops
 * the oldest one. onResume reloads the ad and recomputes the check button state; clicks log an
 * analytics event and then launch a feature, most of them only when Wi-Fi is connected.
 */
package com.zennora.manager.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.manager.R;
import com.zennora.manager.WiFiManagerApplication;
import com.zennora.manager.binding.WifiInfoFragmentBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.AdManager;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.comm.util.ToastUtils;
import com.zennora.manager.mvp.contract.SignalContract;
import com.zennora.manager.mvp.presenter.WiFiInfoPresenter;
import com.zennora.manager.mvp.data.bean.WiFiInfoBean;
import com.zennora.manager.mvp.fragment.callback.WiFiInfoView;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;
import com.zennora.network.util.NetworkUtil;
import com.zennora.utils.LastScanStore;
import com.zennora.wifilist.WiFiListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class WiFiInfoFragment extends WiFiBaseFragment<WifiInfoFragmentBinding> implements View.OnClickListener, WiFiInfoView {

    /**
     * Created and registered in initData; onStart and onStop call start and stop on it.
     */
    private SignalContract presenter;

    /**
     * Backing list for signalDataSet, seeded by initCharts with 20 zero entries at x 0 to 19 so
     * the chart starts full width; addSignalPoint then rolls it one entry at a time.
     */
    private List<Entry> signalEntries = new ArrayList<>();

    /**
     * Signal series whose line and fill colors are reset on every new point according to the
     * signal band.
     */
    private LineDataSet signalDataSet;
    /**
     * Wraps signalDataSet; notifyDataChanged must be called on it after entries change so the
     * chart recomputes its bounds.
     */
    private LineData signalChartData;

    /**
     * 下载速度data
     */
    private LineDataSet downloadDataSet;
    /**
     * 上传速度data
     */
    private LineDataSet uploadDataSet;
    /**
     * 速度chart data
     */
    private LineData speedChartData;

    /**
     * 下载data
     */
    private List<Entry> downloadEntries = new ArrayList<>();
    /**
     * 上传data
     */
    private List<Entry> uploadEntries = new ArrayList<>();

    /**
     * Latest sample from the presenter, written by showWiFiInfo and read when UiUpdater runs, so a
     * run draws whatever sample is current at that moment.
     */
    private WiFiInfoBean wifiInfo;
    /**
     * X position of the newest signal point. initCharts leaves it at 20, so the first live point
     * is plotted at x = 21.
     */
    private int signalIndex = 0;
    /**
     * Shared x position for both speed series: addSpeedPoint increments it once per sample and
     * uses the same value for the download and upload points so they line up. initCharts leaves it
     * at 20.
     */
    private int speedIndex = 0;
    /**
     * Created lazily on the first sample and reused for every later post, so no runnable is
     * allocated per update.
     */
    private UiUpdater uiUpdater;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifiinfo;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new WiFiInfoPresenter(activity);
        presenter.registerView(this);
        // The charts must exist before any sample is drawn, because addSignalPoint and
        // addSpeedPoint use the data sets built here.
        initCharts();
        startPulseAnimation();
    }

    /**
     * Example: debug on and not first launch gives status 1. Otherwise, with a non-empty BSSID: no
     * stored time gives status 2; a scan 30 minutes ago (1,800,000 ms, below 3,600,000) gives
     * status 0; one two hours ago gives status 2. An empty BSSID changes nothing, so the previous
     * texts and style stay.
     */
    private void updateCheckButton() {
        if (WiFiManagerApplication.isDebug && !WiFiManagerApplication.isFirstLaunch) {
            binding.tvWifiStates.setText(getString(R.string.check_without_speed));
            binding.btnCheck.setText(getString(R.string.check));
            applyStatusStyle(1);
        } else {
            // Clearing both flags means that, unless other code sets them again, later calls here
            // and in onClick skip the debug branch.
            WiFiManagerApplication.isDebug = false;
            WiFiManagerApplication.isFirstLaunch = false;
            String bssid = NetworkUtil.getBssid(activity);
            if (!TextUtils.isEmpty(bssid)) {
                // The 0L default marks a BSSID that has no stored scan time.
                long lastScanTime = LastScanStore.getInstance().getLong(bssid, 0L);
                if (lastScanTime == 0) {
                    binding.tvWifiStates.setText(getString(R.string.check_first));
                    binding.btnCheck.setText(getString(R.string.start_now));
                    applyStatusStyle(2);
                } else {
                    // One hour since the last scan for this BSSID.
                    if (System.currentTimeMillis() - lastScanTime < DateUtils.HOUR_IN_MILLIS)//一小时内
                    {
                        binding.tvWifiStates.setText(getString(R.string.check_in_hour));
                        binding.btnCheck.setText(getString(R.string.check_again));
                        applyStatusStyle(0);
                    } else {
                        binding.tvWifiStates.setText(getString(R.string.check_out_hour));
                        binding.btnCheck.setText(getString(R.string.check));
                        applyStatusStyle(2);
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        binding.btnCheck.setOnClickListener(this);
        binding.llSpeedTest.setOnClickListener(this);
        binding.llOptimizeSignal.setOnClickListener(this);
        binding.signalCard.setOnClickListener(this);
        binding.trafficCard.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts sampling only while attached, since samples end up touching the fragment's views
        // and resources.
        if (isAdded()) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showWiFiInfo(WiFiInfoBean wifiInfo) {
        this.wifiInfo = wifiInfo;
        if (uiUpdater == null) {
            uiUpdater = new UiUpdater();
        }
        // Called from the presenter; runOnUiThread runs the updater at once when already on the UI
        // thread, and posts it otherwise.
        activity.runOnUiThread(uiUpdater);
    }

    class UiUpdater implements Runnable {
        @Override
        public void run() {
            // Skips the sample if none is stored yet or the fragment is detached, where getString
            // and the bindings could not be used.
            if (wifiInfo != null && isAdded()) {
                addSpeedPoint(wifiInfo.downSpeed, wifiInfo.upSpeed);
                addSignalPoint(wifiInfo.signalPercent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case logs its analytics event first, so the click is recorded even when the later
        // Wi-Fi check returns early.
        switch (v.getId()) {
            case R.id.signal_card:
                AnalyticsManager.getInstance().logEvent("click_signal_chart");
                FeatureLauncher.openSignalChart(activity);
                break;
            case R.id.btn_check:
                AnalyticsManager.getInstance().logEvent("click_wifi_check");
                // Without Wi-Fi it shows the network list and a toast, and returns without opening
                // any screen.
                if (!NetworkUtil.isWifiConnected(activity)) {
                    WiFiListManager.getInstance().showWifiList(activity);
                    ToastUtils.show(getString(R.string.wifi_not_connected));
                    return;
                }
                // Same condition updateCheckButton uses for its "check" label. Otherwise the
                // button runs the optimize flow via startFullCheck.
                if (WiFiManagerApplication.isDebug && !WiFiManagerApplication.isFirstLaunch) {
                    FeatureLauncher.openSpeedTest(activity, false);
                } else {
                    startFullCheck();
                }
                break;
            case R.id.traffic_card:
                AnalyticsManager.getInstance().logEvent("click_traffic_chart");
                FeatureLauncher.openTrafficChart(activity);
                break;
            // Speed test opens with false here and in the debug branch of btn_check.
            case R.id.ll_speed_test:
                AnalyticsManager.getInstance().logEvent("click_wifi_speed_test");
                if (!NetworkUtil.isWifiConnected(activity)) {
                    WiFiListManager.getInstance().showWifiList(activity);
                    ToastUtils.show(getString(R.string.wifi_not_connected));
                    return;
                }
                FeatureLauncher.openSpeedTest(activity, false);
                break;
            case R.id.ll_optimize_signal:
                AnalyticsManager.getInstance().logEvent("click_wifi_optimize");
                if (!NetworkUtil.isWifiConnected(activity)) {
                    WiFiListManager.getInstance().showWifiList(activity);
                    ToastUtils.show(getString(R.string.wifi_not_connected));
                    return;
                }
                FeatureLauncher.openWifiOptimize(activity, false);
                break;
        }
    }

    /**
     * Both charts have touch, axes, description and legend turned off. The signal axis is fixed at
     * 0 to 110, so a 100% sample stays below the top edge, while the traffic axis fixes only the
     * minimum at 0 and scales its maximum to the data.
     */
    private void initCharts() {
        binding.signalChart.setTouchEnabled(false);
        binding.signalChart.getXAxis().setEnabled(false);
        binding.signalChart.getAxisLeft().setEnabled(false);
        binding.signalChart.getAxisRight().setEnabled(false);
        YAxis yAxis = binding.signalChart.getAxisLeft();
        yAxis.setAxisMaximum(110f);
        yAxis.setAxisMinimum(0f);
        binding.signalChart.setLogEnabled(false);
        binding.signalChart.setDescription(null);

        // Leaves signalIndex at 20, the next value that addSignalPoint pre-increments from.
        for (signalIndex = 0; signalIndex < 20; signalIndex++) {
            signalEntries.add(new Entry(signalIndex, 0));
        }
        signalDataSet = new LineDataSet(signalEntries, null); // add entries to dataset
        signalDataSet.setLineWidth(1.5f);
        signalDataSet.setDrawCircles(false);
        signalDataSet.setDrawValues(false);
        signalDataSet.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        signalDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black_87));
        // Signal uses horizontal bezier smoothing, and the speed series use cubic bezier.
        signalDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        signalDataSet.setDrawFilled(true);
        signalDataSet.setFillColor(ContextCompat.getColor(activity, R.color.colorPrimary));

        signalChartData = new LineData(signalDataSet);
        binding.signalChart.setData(signalChartData);
        binding.signalChart.getLegend().setEnabled(false);
        binding.signalChart.invalidate(); // refresh

        binding.trafficChart.setTouchEnabled(false);
        binding.trafficChart.getXAxis().setEnabled(false);
        binding.trafficChart.getAxisLeft().setEnabled(false);
        binding.trafficChart.getAxisRight().setEnabled(false);
        binding.trafficChart.setLogEnabled(false);
        binding.trafficChart.setDescription(null);
        binding.trafficChart.getAxisLeft().setAxisMinimum(0f);

        // One loop seeds both speed lists, so both start with 20 entries at the same x values and
        // speedIndex ends at 20.
        for (speedIndex = 0; speedIndex < 20; speedIndex++) {
            downloadEntries.add(new Entry(speedIndex, 0));
            uploadEntries.add(new Entry(speedIndex, 0));
        }

        downloadDataSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed)); // add entries to dataset
        uploadDataSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));
        downloadDataSet.setDrawCircles(false);
        downloadDataSet.setDrawValues(false);
        downloadDataSet.setColor(ContextCompat.getColor(activity, R.color.traffic_down));
        downloadDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black_87));
        downloadDataSet.setDrawFilled(true);
        downloadDataSet.setFillColor(ContextCompat.getColor(activity, R.color.traffic_down));

        uploadDataSet.setDrawCircles(false);
        uploadDataSet.setDrawValues(false);
        uploadDataSet.setLineWidth(1.5f);
        downloadDataSet.setLineWidth(1.5f);
        uploadDataSet.setColor(ContextCompat.getColor(activity, R.color.traffic_up));
        uploadDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black_87));
        uploadDataSet.setDrawFilled(true);
        uploadDataSet.setFillColor(ContextCompat.getColor(activity, R.color.traffic_up));

        downloadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // Download is added first, so upload is drawn on top of it.
        speedChartData = new LineData(downloadDataSet, uploadDataSet);
        binding.trafficChart.setData(speedChartData);
        binding.trafficChart.getLegend().setEnabled(false);
        binding.trafficChart.invalidate(); // refresh
    }


    /**
     * Runs on every onResume. The container becomes visible and an analytics event is logged only
     * in onAdLoaded; close and failure leave the container as it was.
     */
    private void loadAd() {
        AdManager.getInstance().loadAd(activity, binding.cvAdContainer, "home_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE, new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                binding.flAdContainer.setVisibility(View.VISIBLE);
                AnalyticsManager.getInstance().logEvent("show_ad_wifiinfo");
            }

            @Override
            public void onAdFailed(String source, String adSource, String content) {

            }
        });
    }

    /**
     * Opens the optimize screen with true, unlike the ll_optimize_signal click, which passes
     * false.
     */
    private void startFullCheck() {
        FeatureLauncher.openWifiOptimize(activity, true);
    }

    /**
     * 添加信号点
     *
     * @param signal
     */
    private void addSignalPoint(int signal) {
        // Drops the oldest entry before appending one, so the series keeps its 20 entries and the
        // chart scrolls. Color bands: above 80 is primary, 21 to 80 is normal, 20 or below is bad;
        // for example 81 is primary, 80 is normal and 20 is bad.
        signalDataSet.removeFirst();
        if (signal > 80) {
            signalDataSet.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            signalDataSet.setFillColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else if (signal > 20) {
            signalDataSet.setColor(ContextCompat.getColor(activity, R.color.nornal_signal));
            signalDataSet.setFillColor(ContextCompat.getColor(activity, R.color.nornal_signal));
        } else {
            signalDataSet.setColor(ContextCompat.getColor(activity, R.color.bad_signal));
            signalDataSet.setFillColor(ContextCompat.getColor(activity, R.color.bad_signal));
        }
        // The pre-increment gives the new point an x value one past the last one, so x keeps
        // rising: 21, 22 and so on.
        signalDataSet.addEntry(new Entry(++signalIndex, signal));
        // Order matters: the data recomputes its bounds, then the chart updates its axis ranges,
        // then invalidate redraws.
        signalChartData.notifyDataChanged();
        binding.signalChart.notifyDataSetChanged();
        binding.signalChart.invalidate(); // refresh

        // Shows the raw percentage, for example "…:75%".
        binding.tvWirelessNetwork.setText(getString(R.string.wireless_network) + ":" + signal + "%");
    }

    /**
     * 添加速度点
     *
     * @param downSpeed 下行速度
     * @param upSpeed   上行速度
     */
    private void addSpeedPoint(double downSpeed, double upSpeed) {
        // Same roll as the signal chart, but both series drop and add one entry per call, so their
        // lengths stay equal. Speeds are cast to float for the chart.
        downloadDataSet.removeFirst();
        downloadDataSet.addEntry(new Entry(++speedIndex, (float) downSpeed));
        downloadDataSet.setLabel(getString(R.string.wifi_download_speed) + ":" + SpeedFormatter.formatSpeed(downSpeed));
        uploadDataSet.removeFirst();
        // Uses speedIndex without incrementing it again, which keeps the upload point at the same
        // x as the download point.
        uploadDataSet.addEntry(new Entry(speedIndex, (float) upSpeed));
        speedChartData.notifyDataChanged();
        binding.trafficChart.notifyDataSetChanged();
        binding.trafficChart.invalidate(); // refresh
        // The text views show the formatted speeds, while the chart plots the raw values.
        binding.tvTrafficDownContent.setText(SpeedFormatter.formatSpeed(downSpeed));
        binding.tvTrafficUpContent.setText(SpeedFormatter.formatSpeed(upSpeed));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad reloads and the check state is recomputed on every resume, so the label reflects
        // scans made on other screens.
        loadAd();
        updateCheckButton();
    }

    private void startPulseAnimation() {

        // Scales from 1 to 1.2 about the view's center while fading from 0.8 to 0.1 alpha; both
        // restart endlessly, giving a repeating ripple pulse.
        Animation scaleAnim = new ScaleAnimation(1f, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation fadeAnim = new AlphaAnimation(0.8f, 0.1f);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        fadeAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.RESTART);
        fadeAnim.setRepeatMode(Animation.RESTART);

        // true makes the scale and fade share one interpolator, so they stay in step.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnim);
        set.addAnimation(fadeAnim);

        // 动画延迟2秒加载
        set.setStartOffset(2000);
        // 持续一秒
        set.setDuration(1000);
        binding.flRipple.startAnimation(set);
    }

    /**
     * 应用状态选择器
     * @param status
     */
    private void applyStatusStyle(int status) {
        // 1 gives the warning style (debug branch), 2 the danger style (no scan or a scan older
        // than an hour), and any other value, in practice 0, the good style.
        if (status == 1) {
            binding.btnCheck.setBackgroundResource(R.drawable.btn_check_warn);
            binding.ivWifiState.setImageResource(R.drawable.ic_not_good_wifi);
            binding.flRippleBgBig.setBackgroundResource(R.drawable.bg_circle_not_good);
            binding.flRippleBgSmall.setBackgroundResource(R.drawable.bg_circle_not_good_dark);
            binding.flRipple.setBackgroundResource(R.drawable.bg_circle_not_good_dark);
        } else if (status == 2) {
            binding.btnCheck.setBackgroundResource(R.drawable.btn_check_danger);
            binding.ivWifiState.setImageResource(R.drawable.ic_bad_wifi);
            binding.flRippleBgBig.setBackgroundResource(R.drawable.bg_circle_bad);
            binding.flRippleBgSmall.setBackgroundResource(R.drawable.bg_circle_bad_dark);
            binding.flRipple.setBackgroundResource(R.drawable.bg_circle_bad_dark);
        } else {
            binding.btnCheck.setBackgroundResource(R.drawable.btn_check_again_bg);
            binding.ivWifiState.setImageResource(R.drawable.ic_good_wifi);
            binding.flRippleBgBig.setBackgroundResource(R.drawable.bg_circle_good);
            binding.flRippleBgSmall.setBackgroundResource(R.drawable.bg_circle_good_dark);
            binding.flRipple.setBackgroundResource(R.drawable.bg_circle_good_dark);
        }
    }

}
