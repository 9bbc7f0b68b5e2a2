/*
 * Shows the same Wi-Fi detail rows plus a live line chart of the signal level. initViews builds
 * the chart and creates a SignalMonitorImpl with this activity registered as its listener, then
 * fills labels and values. onStart gives the monitor a 1000 ms interval and starts it, and onStop
 * stops it. Each onSignalLevel call stores the level and hands a SignalRefresher to the UI thread,
 * which shifts the chart window by one point and updates the caption.
 */
package com.zennora.manager.mvp.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityWifiSignalBinding;
import com.zennora.manager.comm.util.ChannelUtil;
import com.zennora.manager.comm.util.NetUtil;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.activity.view.SignalListener;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.contract.DeviceScanContract;
import com.zennora.manager.mvp.presenter.SignalMonitorImpl;
import com.zennora.network.util.NetworkUtil;
import com.zennora.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WiFiSignalActivity extends WiFiBaseActivity<ActivityWifiSignalBinding> implements SignalListener {

    /**
     * X value of the newest chart entry. The prefill loop writes x 0 to 59 and leaves this at 60;
     * updateChart pre-increments it, so the first live point gets x 61 and x only grows.
     */
    private int entryIndex = 0;
    private List<Entry> entries = new ArrayList<>();
    private LineDataSet dataSet;
    private LineData chartData;
    /**
     * Caption prefix before the percentage. initViews sets it to the generic wireless network
     * string, and onResume replaces it whenever the current SSID is non-empty.
     */
    private String ssid = "";
    /**
     * Created in initViews, so onStart, which sets its interval and starts it, needs initViews to
     * have run first.
     */
    private DeviceScanContract monitor;
    /**
     * One Runnable, created on the first level and reused for every later post to the UI thread.
     */
    private SignalRefresher refreshTask;
    /**
     * Latest level from onSignalLevel. The refresher reads this field rather than a captured
     * value, so a refresh that runs after a newer level has arrived charts the newer one.
     */
    private int signalLevel;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_signal;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ssid = getString(R.string.wireless_network);
        initChart();
        monitor = new SignalMonitorImpl(this);
        monitor.registerView(this);
        initLabels();
        loadWiFiInfo();
    }

    @Override
    protected void initData() {

    }

    private void initLabels() {
        binding.hostRow.label.setText(getString(R.string.host) + ":");
        binding.gatewayRow.label.setText(getString(R.string.gate_way) + ":");
        binding.channelRow.label.setText(getString(R.string.channel) + ":");
        binding.dns1Row.label.setText(getString(R.string.dns) + "1:");
        binding.dns2Row.label.setText(getString(R.string.dns) + "2:");
        binding.macRow.label.setText(getString(R.string.mac_address));
        binding.subnetMaskRow.label.setText(getString(R.string.subnet_mask) + ":");
        binding.broadcastRow.label.setText(getString(R.string.broadcast_address) + ":");
        binding.frequencyRow.label.setText(getString(R.string.frequency) + ":");
    }

    private void initChart() {
        binding.signalChart.setTouchEnabled(false);
        binding.signalChart.getXAxis().setEnabled(false);
        binding.signalChart.getAxisLeft().setEnabled(false);
        binding.signalChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = binding.signalChart.getAxisLeft();
        // The hidden left axis still fixes the vertical range at 0 to 110, so the scale does not
        // shift as levels change.
        leftAxis.setAxisMaximum(110f);
        leftAxis.setAxisMinimum(0f);

        binding.signalChart.setLogEnabled(false);

        // no description
        binding.signalChart.setDescription(null);

        // Pre-fill the chart with 60 zero points
        entryIndex = 0;
        while (entryIndex < 60) {
            entries.add(new Entry(entryIndex, 0));
            entryIndex ++;
        }

        dataSet = new LineDataSet(entries, null);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        dataSet.setValueTextColor(ContextCompat.getColor(this, R.color.black_87));
        // Horizontal bezier mode smooths the line between points. The fill uses the same color,
        // which updateChart later switches by level.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(ContextCompat.getColor(this, R.color.colorPrimary));

        chartData = new LineData(dataSet);
        binding.signalChart.setData(chartData);
        binding.signalChart.getLegend().setEnabled(false);

        binding.signalChart.invalidate();
    }

    private void loadWiFiInfo() {
        WifiManager wifiManager = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        if (dhcpInfo != null) {
            String gateway = SpeedFormatter.formatIp(dhcpInfo.gateway);
            String netMask = SpeedFormatter.formatIp(dhcpInfo.netmask);
            String dns1 = SpeedFormatter.formatIp(dhcpInfo.dns1);
            String dns2 = SpeedFormatter.formatIp(dhcpInfo.dns2);
            binding.dns1Row.value.setText(dns1);
            binding.dns2Row.value.setText(dns2);
            binding.gatewayRow.value.setText(gateway);
            binding.subnetMaskRow.value.setText(netMask);
        }

        WifiInfo wifiInfo = NetworkUtil.getWifiInfo(this);
        if (wifiInfo != null) {
            binding.macRow.value.setText(wifiInfo.getBSSID());
            // getFrequency is only available from API 21, so older systems leave frequency and
            // channel unset. The empty-string append keeps the channel int from being taken as a
            // resource ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.frequencyRow.value.setText(wifiInfo.getFrequency() + " MHz");
                binding.channelRow.value.setText(ChannelUtil.getChannel(wifiInfo.getFrequency()) + "");
            }
        }

        try {
            binding.broadcastRow.value.setText(NetUtil.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Look up the host address off the main thread, then show it on the UI thread
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(SpeedFormatter.getPublicIp());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            // An empty or null result leaves the host row unchanged.
                            if (!TextUtils.isEmpty(s)) {
                                binding.hostRow.value.setText(s);
                            }
                        } catch (Exception e) {
                            LogUtil.error("WiFiInfoFragment initControls exception", e);
                        }
                    }
                });
    }


    /**
     * Keeps a sliding window: removing the oldest entry before adding the new one holds the count
     * at the prefilled 60. The new value picks the color of the whole line and fill: above 80
     * primary, 21 to 80 normal, 20 or less bad. So a level of 80 draws normal and 20 draws bad.
     */
    private void updateChart(int value) {
        dataSet.removeFirst();
        if (value > 80) {
            dataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            dataSet.setFillColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (value > 20) {
            dataSet.setColor(ContextCompat.getColor(this, R.color.nornal_signal));
            dataSet.setFillColor(ContextCompat.getColor(this, R.color.nornal_signal));
        } else {
            dataSet.setColor(ContextCompat.getColor(this, R.color.bad_signal));
            dataSet.setFillColor(ContextCompat.getColor(this, R.color.bad_signal));
        }

        dataSet.addEntry(new Entry(++entryIndex, value));
        // Both the data and the chart are told of the change so the chart recomputes its bounds
        // for the shifted x range before invalidate redraws it.
        chartData.notifyDataChanged();
        binding.signalChart.notifyDataSetChanged();
        binding.signalChart.invalidate();

        // The caption is the SSID, a colon and the level with a percent sign; for example, a level
        // of 65 shows as the SSID followed by ":65%".
        binding.tvNameSignal.setText(ssid + ":" + value + "%");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String s = NetworkUtil.getSsid(this);
        if (!TextUtils.isEmpty(s)) {
            ssid = s;
        }
    }

    @Override
    public void onSignalLevel(int level) {
        // runOnUiThread runs the task at once when called on the UI thread and otherwise posts it,
        // so chart and view changes always happen on the UI thread.
        signalLevel = level;
        if (refreshTask == null) {
            refreshTask = new SignalRefresher();
        }
        runOnUiThread(refreshTask);
    }

    @Override
    protected void onStart() {
        super.onStart();
        monitor.setRefreshInterval(1000L);
        monitor.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        monitor.stop();
    }

    /**
     * A non-static inner class, so it can read signalLevel and call updateChart on the enclosing
     * activity.
     */
    class SignalRefresher implements Runnable {
        @Override
        public void run() {
            updateChart(signalLevel);
        }
    }
}
