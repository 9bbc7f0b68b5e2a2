/*
 * Starts the app's screens by explicit Intent. Every plain screen goes through open, which builds
 * an Intent naming the target activity and starts it from the given context. The speed test and
 * optimize screens build their own Intent so they can add a boolean extra. Nothing is returned and
 * no result is awaited.
 */
package com.zennora.manager.comm.manager;

import android.content.Context;
import android.content.Intent;

import com.zennora.manager.mvp.activity.HistoryActivity;
import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.activity.RouterManagerActivity;
import com.zennora.manager.mvp.activity.SignalOptimizeActivity;
import com.zennora.manager.mvp.activity.SignalResultActivity;
import com.zennora.manager.mvp.activity.TrafficDetailActivity;
import com.zennora.manager.mvp.activity.WiFiDetailActivity;
import com.zennora.manager.mvp.activity.WiFiSignalActivity;
import com.zennora.manager.mvp.activity.setting.AboutUsActivity;
import com.zennora.manager.mvp.activity.setting.FeedbackActivity;
import com.zennora.manager.mvp.activity.setting.HelpActivity;
import com.zennora.manager.mvp.activity.setting.PolicyActivity;
import com.zennora.manager.mvp.activity.setting.SettingActivity;
import com.zennora.manager.mvp.activity.setting.VersionContentActivity;
import com.zennora.manager.mvp.activity.tool.PingActivity;
import com.zennora.manager.mvp.activity.tool.SpeedTestActivity;
import com.zennora.manager.mvp.activity.tool.WakeOnLanActivity;
import com.zennora.manager.mvp.activity.tool.WhoisActivity;

/**
 * Opens each screen of the app. The speed test and the optimize screen carry "ischeckall", which
 * SpeedTestFragment reads: true runs the full check.
 */
public class FeatureLauncher {

    /**
     * Shared key: both the sender here and the reading screen must use this exact string.
     */
    public static final String EXTRA_CHECK_ALL = "ischeckall";

    /**
     * No Intent flags are set, so launch behaviour comes from the target's own settings and the
     * caller's task.
     */
    private static void open(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    public static void openMain(Context context) {
        open(context, MainActivity.class);
    }

    public static void openSettings(Context context) {
        open(context, SettingActivity.class);
    }

    public static void openRouterManager(Context context) {
        open(context, RouterManagerActivity.class);
    }

    public static void openHelp(Context context) {
        open(context, HelpActivity.class);
    }

    public static void openAboutUs(Context context) {
        open(context, AboutUsActivity.class);
    }

    public static void openPolicy(Context context) {
        open(context, PolicyActivity.class);
    }

    public static void openFeedback(Context context) {
        open(context, FeedbackActivity.class);
    }

    public static void openVersionContent(Context context) {
        open(context, VersionContentActivity.class);
    }

    public static void openWifiInfo(Context context) {
        // Method names differ from the target classes: wifi info opens WiFiDetailActivity, signal
        // chart WiFiSignalActivity and traffic chart TrafficDetailActivity.
        open(context, WiFiDetailActivity.class);
    }

    public static void openSignalChart(Context context) {
        open(context, WiFiSignalActivity.class);
    }

    public static void openTrafficChart(Context context) {
        open(context, TrafficDetailActivity.class);
    }

    public static void openHistory(Context context) {
        open(context, HistoryActivity.class);
    }

    public static void openPing(Context context) {
        open(context, PingActivity.class);
    }

    public static void openWakeOnLan(Context context) {
        open(context, WakeOnLanActivity.class);
    }

    public static void openWhois(Context context) {
        open(context, WhoisActivity.class);
    }

    public static void openSignalResult(Context context) {
        open(context, SignalResultActivity.class);
    }

    public static void openSpeedTest(Context context, boolean checkAll) {
        // The flag is sent as a boolean extra; for example, openSpeedTest(context, false) starts
        // SpeedTestActivity with ischeckall set to false.
        context.startActivity(new Intent(context, SpeedTestActivity.class).putExtra(EXTRA_CHECK_ALL, checkAll));
    }

    public static void openWifiOptimize(Context context, boolean checkAll) {
        // Uses the same key as the speed test, so one reader of EXTRA_CHECK_ALL handles both
        // screens alike; here the target is SignalOptimizeActivity.
        context.startActivity(new Intent(context, SignalOptimizeActivity.class).putExtra(EXTRA_CHECK_ALL, checkAll));
    }
}
