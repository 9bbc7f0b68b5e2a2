package com.zennora.manager.comm.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Addresses of the Wi-Fi network the device is on.
 */
public final class NetUtil {

    private NetUtil() {
    }

    /**
     * The broadcast address of the Wi-Fi network (ip | ~netmask, from the DHCP lease).
     *
     * @throws IOException when there is no Wi-Fi service, lease, address or netmask
     */
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        // A lease without a netmask would give 255.255.255.255, which is no network's own address.
        if (dhcpInfo == null || dhcpInfo.ipAddress == 0 || dhcpInfo.netmask == 0) {
            throw new IOException("no Wi-Fi address");
        }
        // DhcpInfo keeps addresses little-endian: the lowest byte is the first octet.
        int broadcast = dhcpInfo.ipAddress | ~dhcpInfo.netmask;
        byte[] octets = new byte[4];
        for (int i = 0; i < 4; i++) {
            octets[i] = (byte) (broadcast >> (i * 8));
        }
        return InetAddress.getByAddress(octets);
    }
}
