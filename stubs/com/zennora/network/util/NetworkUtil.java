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

    /** The connection info, or null when there is none. */
    public static WifiInfo getWifiInfo(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }

    /** The SSID without its quotes; null when there is none or it is unknown. */
    public static String getSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return UNKNOWN_SSID.equals(ssid) ? null : ssid;
    }

    public static String getWifiName(Context context) {
        return getSsid(context);
    }

    /** The access point's BSSID; null when there is none or it is hidden. */
    public static String getBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        String bssid = info == null ? null : info.getBSSID();
        return NO_BSSID.equals(bssid) ? null : bssid;
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }
}
