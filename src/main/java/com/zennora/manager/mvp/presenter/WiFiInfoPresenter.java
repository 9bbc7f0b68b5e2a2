package com.zennora.manager.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zennora.manager.mvp.contract.SignalContract;
import com.zennora.manager.mvp.data.bean.WiFiInfoBean;
import com.zennora.manager.mvp.fragment.callback.WiFiInfoView;
import com.zennora.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The WiFi tab's samples: once a second, on a timer thread, the signal level as a percent and the
 * download and upload speed from the device's traffic counters.
 */
public class WiFiInfoPresenter implements SignalContract {

    private static final long PERIOD_MS = 1000;

    private final Context context;
    private WiFiInfoView view;
    private Timer timer;

    public WiFiInfoPresenter(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public void registerView(WiFiInfoView wiFiInfoView) {
        this.view = wiFiInfoView;
    }

    /** Samples at once and every second; a second start while running does nothing. */
    @Override
    public synchronized void start() {
        if (timer != null) {
            return;
        }
        timer = new Timer("wifi-info", true);
        timer.scheduleAtFixedRate(new SampleTask(), 0, PERIOD_MS);
    }

    @Override
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** The connection's signal level, 0 to 100; 0 with no Wi-Fi. */
    static int readSignalPercent(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null) {
            return 0;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), 101);
    }

    /** Speeds are the counters' growth over one period; the first sample gives 0. */
    private class SampleTask extends TimerTask {
        private long lastRx = -1;
        private long lastTx = -1;

        @Override
        public void run() {
            try {
                long rx = TrafficStats.getTotalRxBytes();
                long tx = TrafficStats.getTotalTxBytes();
                WiFiInfoBean bean = new WiFiInfoBean();
                bean.signalPercent = readSignalPercent(context);
                bean.downSpeed = perSecond(lastRx, rx);
                bean.upSpeed = perSecond(lastTx, tx);
                lastRx = rx;
                lastTx = tx;
                WiFiInfoView v = view;
                if (v != null) {
                    v.showWiFiInfo(bean);
                }
            } catch (RuntimeException e) {
                LogUtil.error("WiFiInfoPresenter sample exception", e);
            }
        }

        private double perSecond(long last, long now) {
            if (last < 0 || now < last) {
                return 0;
            }
            return (now - last) * 1000.0 / PERIOD_MS;
        }
    }
}
