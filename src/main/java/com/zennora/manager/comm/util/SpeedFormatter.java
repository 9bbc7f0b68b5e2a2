package com.zennora.manager.comm.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.utils.LastScanStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Text for addresses, byte counts and speeds, and a few small view helpers.
 */
public final class SpeedFormatter {

    /** Setting naming the public-address service: it answers a GET with the address as text. */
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
     * The public address as the "public_ip_url" service gives it, or null when it can't be had.
     * Blocks: call it off the main thread.
     */
    public static String getPublicIp() {
        try {
            String url = LastScanStore.getInstance().getString(KEY_PUBLIC_IP_URL, DEFAULT_PUBLIC_IP_URL);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line = in.readLine();
                return line == null || line.trim().isEmpty() ? null : line.trim();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Refused, timed out, or an error status (getInputStream throws for those).
            return null;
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

    /** The speed test's number, as formatSpeed. */
    public static String format(long bytesPerSecond) {
        return formatSpeed(bytesPerSecond);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Hides the soft keyboard from the view's window; the callers only hide it. */
    public static void setKeyboardVisible(Context context, View view, boolean visible) {
        if (!visible) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows or hides the toolbar's speed text, where the toolbar has one.
     */
    public static void showSpeed(Activity activity, Toolbar toolbar, boolean show) {
        TextView view = toolbar.findViewById(R.id.toolbar_speed);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
