package com.zennora.manager.comm.util;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.utils.LastScanStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Text for addresses, byte counts and speeds, and a few small view helpers.
 */
public final class SpeedFormatter {

    /**
     * Setting naming the public-address service: it answers a GET with the caller's address as
     * plain text.
     */
    public static final String KEY_PUBLIC_IP_URL = "public_ip_url";
    private static final String DEFAULT_PUBLIC_IP_URL = "https://ip.example/";
    private static final int TIMEOUT_MS = 5000;
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private SpeedFormatter() {
    }

    /**
     * DhcpInfo's little-endian int as dotted text: 0x0100007F is "127.0.0.1".
     */
    public static String formatIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /**
     * The device's public address as the service named by the "public_ip_url" setting gives it
     * (trimmed), or null when it can't be had. Blocks for up to the timeouts: call it off the main
     * thread.
     */
    public static String getPublicIp() {
        HttpURLConnection connection = null;
        try {
            String url = LastScanStore.getInstance().getString(KEY_PUBLIC_IP_URL, DEFAULT_PUBLIC_IP_URL);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            String body = out.toString("UTF-8").trim();
            return body.isEmpty() ? null : body;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Bytes in B, KB, MB or GB (1024 steps): "512 B", "1.5 MB".
     */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return Math.max(0, bytes) + " B";
        }
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    /**
     * Bytes per second as "0 B/s", "12.3 KB/s".
     */
    public static String formatSpeed(double bytesPerSecond) {
        return formatBytes((long) bytesPerSecond) + "/s";
    }

    /**
     * The speed test's number: the same text as formatSpeed.
     */
    public static String format(long bytesPerSecond) {
        return formatSpeed(bytesPerSecond);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setKeyboardVisible(Context context, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the device's download speed at the toolbar's right end, refreshed once a second while
     * shown; false hides it if it is there.
     */
    public static void showSpeed(Activity activity, Toolbar toolbar, boolean show) {
        TextView speedView = toolbar.findViewById(R.id.toolbar_speed);
        if (!show) {
            if (speedView != null) {
                speedView.setVisibility(View.GONE);
            }
            return;
        }
        if (speedView == null) {
            speedView = new TextView(activity);
            speedView.setId(R.id.toolbar_speed);
            speedView.setTextColor(0xFFFFFFFF);
            speedView.setPadding(0, 0, dpToPx(activity, 16), 0);
            toolbar.addView(speedView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        if (speedView.getVisibility() != View.VISIBLE || speedView.getTag() == null) {
            speedView.setVisibility(View.VISIBLE);
            speedView.setText(formatSpeed(0));
            new SpeedTicker(speedView).run();
        }
    }

    /**
     * Updates the toolbar speed text from the device's received-bytes counter until the text is
     * hidden.
     */
    private static class SpeedTicker implements Runnable {
        private final TextView view;
        private long lastRx = -1;

        SpeedTicker(TextView view) {
            this.view = view;
            view.setTag(this);
        }

        @Override
        public void run() {
            if (view.getVisibility() != View.VISIBLE || view.getTag() != this) {
                if (view.getTag() == this) {
                    view.setTag(null);
                }
                return;
            }
            long rx = TrafficStats.getTotalRxBytes();
            if (lastRx >= 0 && rx >= lastRx) {
                view.setText(formatSpeed(rx - lastRx));
            }
            lastRx = rx;
            view.postDelayed(this, 1000);
        }
    }
}
