/*
 * Polls the device-wide traffic byte counters and ServiceManager's Wi-Fi list on a daemon timer
 * and pushes both to the registered callback. start builds the timer with the interval current at
 * that moment and ignores a second call while one is running. stop cancels the timer and clears it
 * so a later start schedules afresh. Both are synchronized on the single timer field, while the
 * callback is read without locking on the timer thread.
 */
package com.zennora.manager.mvp.presenter;

import android.content.Context;
import android.net.TrafficStats;

import com.zennora.manager.comm.manager.ServiceManager;
import com.zennora.manager.mvp.activity.view.DataUsageCallback;
import com.zennora.manager.mvp.contract.TrafficContract;
import com.zennora.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * While started, hands the callback at the set interval (timer thread, first at once) the total
 * bytes sent and received and ServiceManager's networks with the bytes of each.
 */
public class TrafficPresenter implements TrafficContract {

    private DataUsageCallback callback;
    /**
     * Period in milliseconds, fixed for a run when start schedules it.
     */
    private long interval = 1500;
    private Timer timer;

    public TrafficPresenter(Context context) {
    }

    @Override
    public void registerView(DataUsageCallback dataUsageCallback) {
        this.callback = dataUsageCallback;
    }

    /** Takes effect at the next start. */
    @Override
    public void setInterval(long interval) {
        if (interval > 0) {
            this.interval = interval;
        }
    }

    @Override
    public synchronized void start() {
        if (timer != null) {
            return;
        }
        timer = new Timer("traffic", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Read once per tick so a concurrent registerView cannot swap it between the
                    // check and the call.
                    DataUsageCallback cb = callback;
                    if (cb == null) {
                        // With no callback the tick ends before ServiceManager is sampled at all.
                        return;
                    }
                    ServiceManager serviceManager = ServiceManager.getInstance();
                    // Sampled on the timer thread, before getWifiList is read in the same tick.
                    serviceManager.sampleNow();
                    // The counters give -1 where they are unsupported.
                    long sent = Math.max(0, TrafficStats.getTotalTxBytes());
                    long received = Math.max(0, TrafficStats.getTotalRxBytes());
                    cb.onTrafficUpdate(sent, received, serviceManager.getWifiList());
                } catch (RuntimeException e) {
                    // An exception escaping run would end the Timer thread and stop all later
                    // updates, so it is logged here instead.
                    LogUtil.error("TrafficPresenter update exception", e);
                }
            }
        }, 0, interval);
    }

    @Override
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot be reused, hence the reset to null.
            timer = null;
        }
    }
}
