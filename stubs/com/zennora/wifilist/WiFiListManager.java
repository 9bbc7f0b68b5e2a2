// Stand-in for the maker's Wi-Fi list library (not served): a dialog of the nearby networks from
// the last Wi-Fi scan.
package com.zennora.wifilist;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class WiFiListManager {

    private static final WiFiListManager INSTANCE = new WiFiListManager();

    private Context context;

    private WiFiListManager() {
    }

    public static WiFiListManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param debug not used by this stand-in
     */
    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
    }

    /**
     * Shows the networks strongest first, one line each "SSID  NN%"; hidden networks are left out.
     * Call on the main thread.
     */
    public void showWifiList(Activity activity) {
        List<ScanResult> results = scanResults(context != null ? context : activity.getApplicationContext());
        Collections.sort(results, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult a, ScanResult b) {
                return b.level < a.level ? -1 : (b.level == a.level ? 0 : 1);
            }
        });
        List<CharSequence> lines = new ArrayList<>();
        for (ScanResult result : results) {
            if (TextUtils.isEmpty(result.SSID)) {
                continue;
            }
            @SuppressWarnings("deprecation")
            int percent = WifiManager.calculateSignalLevel(result.level, 101);
            lines.add(result.SSID + "  " + percent + "%");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Wi-Fi")
                .setPositiveButton(android.R.string.ok, null);
        if (lines.isEmpty()) {
            builder.setMessage("No Wi-Fi networks found");
        } else {
            builder.setItems(lines.toArray(new CharSequence[0]), null);
        }
        builder.show();
    }

    private static List<ScanResult> scanResults(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = null;
        if (wifiManager != null) {
            try {
                results = wifiManager.getScanResults();
            } catch (SecurityException e) {
                // Without the location permission there is no list to show.
            }
        }
        return results == null ? new ArrayList<ScanResult>() : new ArrayList<>(results);
    }
}
