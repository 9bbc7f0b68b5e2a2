/*
 * Pushes the Wi-Fi signal level, read through WiFiInfoPresenter.readSignalPercent, to the
 * registered listener from a daemon timer. The listener and the interval may be set at any time,
 * but the period is fixed when start builds the timer. start and stop are synchronized around the
 * single timer field, so start while running is ignored and stop followed by start creates a fresh
 * timer.
 */
package com.zennora.manager.mvp.presenter;

import android.content.Context;

import com.zennora.manager.mvp.activity.view.SignalListener;
import com.zennora.manager.mvp.contract.DeviceScanContract;
import com.zennora.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * While started, hands the listener the signal level in percent at the set interval (timer thread).
 */
public class SignalMonitorImpl implements DeviceScanContract {

    private final Context context;
    private SignalListener listener;
    /**
     * Period in milliseconds, read only when start schedules the task.
     */
    private long interval = 1000;
    private Timer timer;

    public SignalMonitorImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void registerView(SignalListener listener) {
        this.listener = listener;
    }

    /** Takes effect at the next start. */
    @Override
    public void setRefreshInterval(long interval) {
        if (interval > 0) {
            this.interval = interval;
        }
    }

    @Override
    public synchronized void start() {
        if (timer != null) {
            return;
        }
        // A daemon thread, so a running monitor does not on its own keep the process alive.
        timer = new Timer("signal-monitor", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The listener is read once per tick, so a change between the null check and
                    // the call cannot reach onSignalLevel as null.
                    SignalListener l = listener;
                    if (l != null) {
                        l.onSignalLevel(WiFiInfoPresenter.readSignalPercent(context));
                    }
                } catch (RuntimeException e) {
                    // Caught and logged because an exception thrown out of run would end the
                    // Timer's thread and with it every later sample.
                    LogUtil.error("SignalMonitorImpl sample exception", e);
                }
            }
        }, 0, interval);
    }

    @Override
    public synchronized void stop() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and the next start
            // makes a new one.
            timer.cancel();
            timer = null;
        }
    }
}
