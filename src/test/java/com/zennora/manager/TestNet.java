/*
 * Helpers shared by the Robolectric tests. connectLoopback fills the shadowed WifiManager and
 * ConnectivityManager with a connected Wi-Fi network whose addresses all sit on loopback. ip packs
 * dotted addresses the way those Android classes store them. await and nextStarted poll the main
 * looper until a condition holds or an activity has been started. The tests call connectLoopback
 * before building an activity, so the activity reads this network when it starts.
 */
package com.zennora.manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.util.concurrent.Callable;

/**
 * Puts the shadowed Wi-Fi on loopback: address 127.0.0.2 in 127.0.0.0/30, gateway and DNS
 * 127.0.0.1, so nothing a test starts leaves this machine.
 */
public final class TestNet {
    public static final String SSID = "TestNet";
    public static final String BSSID = "0a:00:00:00:00:01";

    private TestNet() {
    }

    /** Little-endian int of a dotted address, as DhcpInfo and WifiInfo keep it. */
    public static int ip(int a, int b, int c, int d) {
        return a | b << 8 | c << 16 | d << 24;
    }

    public static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * signalPercent runs from 0 to 100 and becomes the shadow's signal fraction, so 80 gives 0.8f,
     * which screens show as "80%". The RSSI, SSID, BSSID and 2437 MHz frequency set here do not
     * depend on it.
     */
    public static void connectLoopback(int signalPercent) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = shadowOf(info);
        shadowInfo.setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowInfo.setSSID(SSID);
        shadowInfo.setBSSID(BSSID);
        shadowInfo.setRssi(-50);
        shadowInfo.setFrequency(2437);
        ShadowWifiManager shadowWifi = shadowOf(wifi());
        shadowWifi.setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = ip(127, 0, 0, 2);
        dhcp.gateway = ip(127, 0, 0, 1);
        dhcp.netmask = ip(255, 255, 255, 252);
        dhcp.dns1 = ip(127, 0, 0, 1);
        dhcp.dns2 = ip(127, 0, 0, 3);
        shadowWifi.setDhcpInfo(dhcp);
        // The level is set through a static call, not on this WifiManager, which is why other
        // tests can change it directly between readings.
        ShadowWifiManager.setSignalLevelInPercent(signalPercent / 100f);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as connected Wi-Fi, so connectivity checks see the same
        // network the WifiManager describes.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs the main looper until the condition holds, letting background threads work between
     * turns; fails after the timeout.
     */
    public static void await(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idling first runs the work posted to the main thread, such as results handed over by
            // background threads, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true at the
            // last moment still passes, and a zero timeout still gets one check.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            // The 20 ms pause gives background threads time to post their results before the next
            // idle.
            Thread.sleep(20);
        }
    }

    /** Waits for the next screen the activity starts and returns its intent. */
    public static Intent nextStarted(final Activity activity, long timeoutMs) throws Exception {
        // A one-element array carries the intent out of the anonymous Callable, which can only
        // capture effectively final locals.
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes the intent off the shadow's queue, so a later call
                // waits for the start after it.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        }, timeoutMs);
        return started[0];
    }
}
