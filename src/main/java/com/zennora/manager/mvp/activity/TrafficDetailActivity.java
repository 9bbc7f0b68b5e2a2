/*
 * Shows total bytes sent and received and a per-network list for the current connection.
 * TrafficPresenter is set to a 1500 interval and started in onStart, and stopped in onStop. Its
 * results arrive through onTrafficUpdate, which saves them in fields and posts one reused
 * UpdateTask to the UI thread to draw them. An ad is requested on every resume.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityTrafficDetailBinding;
import com.zennora.manager.adapter.TrafficAdapter;
import com.zennora.manager.comm.manager.AdManager;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.presenter.TrafficPresenter;
import com.zennora.manager.mvp.activity.view.DataUsageCallback;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.contract.TrafficContract;
import com.zennora.manager.mvp.data.bean.WiFiInfoBean;
import com.zennora.network.util.NetworkUtil;

import java.util.List;

/**
 * 显示流量统计
 */
public class TrafficDetailActivity extends WiFiBaseActivity<ActivityTrafficDetailBinding> implements DataUsageCallback {

    private TrafficAdapter adapter;
    /**
     * Still null when the adapter is built in initViews; data reaches the adapter only through
     * setData in UpdateTask.
     */
    private List<WiFiInfoBean> wifiInfoList;
    /**
     * The latest totals are written by onTrafficUpdate and read by UpdateTask when it runs.
     */
    private long receivedBytes;
    private long sentBytes;
    private TrafficContract presenter;
    /**
     * Created on the first update and reused after that. It reads the fields when it runs, so if
     * several updates arrive before it runs, it shows only the newest values.
     */
    private UpdateTask updateTask;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.traffic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traffic_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(TrafficDetailActivity.this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new TrafficAdapter(TrafficDetailActivity.this, wifiInfoList);
        binding.recyclerView.setAdapter(adapter);

        // The presenter must exist before onStart calls it. The loading view stays up until the
        // first UpdateTask hides it.
        presenter = new TrafficPresenter(this);
        presenter.registerView(this);
        showLoading();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onTrafficUpdate(long sentBytes, long receivedBytes, List<WiFiInfoBean> wifiInfoList) {
        this.receivedBytes = receivedBytes;
        this.sentBytes = sentBytes;
        this.wifiInfoList = wifiInfoList;
        if (updateTask == null) {
            updateTask = new UpdateTask();
        }
        // runOnUiThread runs the task at once when called on the UI thread and otherwise posts it
        // there.
        runOnUiThread(updateTask);
    }

    @Override
    protected void onStart() {
        super.onStart();

        String ssid = NetworkUtil.getSsid(this);
        // An empty or missing SSID leaves the text view as it was.
        if (!TextUtils.isEmpty(ssid)) {
            binding.ssidText.setText(ssid);
        }
        // The interval is set before start on every onStart.
        presenter.setInterval(1500);
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here ends updates while the screen is hidden; the next onStart starts them
        // again.
        presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Being in onResume, the "traffic_page" ad is requested again every time the screen comes
        // back.
        AdManager.getInstance().showAd(this, binding.adContainer, "traffic_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }

    private class UpdateTask implements Runnable {

        @Override
        public void run() {
            // This runs on every update; only the first call has a visible effect.
            hideLoading();
            binding.receivedText.setText(SpeedFormatter.formatBytes(receivedBytes));
            binding.sentText.setText(SpeedFormatter.formatBytes(sentBytes));
            adapter.setData(wifiInfoList);
        }
    }
}
