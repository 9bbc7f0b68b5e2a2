// Stand-in for the maker's network library (not served): the current Wi-Fi connection.
package com.zennora.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtil {

    private static final String UNKNOWN_SSID = "<unknown ssid>";
    private static final String NO_BSSID = "02:00:00:00:00:00";

    private NetworkUtil() {
    }

    /** The connection info, or null when there is no Wi-Fi service or no info. */
    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    /** The SSID without its quotes; null when there is none or it is unknown. */
    public static String getSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null) {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid == null) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        if (UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        return ssid;
    }

    public static String getWifiName(Context context) {
        return getSsid(context);
    }

    /** The access point's BSSID; null when there is none or it is hidden. */
    public static String getBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null) {
            return null;
        }
        String bssid = info.getBSSID();
        if (bssid == null || NO_BSSID.equals(bssid)) {
            return null;
        }
        return bssid;
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }
}
