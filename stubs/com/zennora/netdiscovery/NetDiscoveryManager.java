// Stand-in for the maker's network discovery library (not served): probes every address of the
// Wi-Fi subnet with InetAddress.isReachable and remembers the hosts seen on each network (BSSID)
// in SharedPreferences.
package com.zennora.netdiscovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zennora.netdiscovery.data.HostInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class NetDiscoveryManager {
    private static final NetDiscoveryManager INSTANCE = new NetDiscoveryManager();

    public interface DiscoveryListener {
        void onScanStarted();

        /** isNew: this host was never seen on this network (BSSID) before. */
        void onHostFound(HostInfo host, boolean isNew);

        /** A host online in the previous full scan of this network that no longer answers. */
        void onHostLost(HostInfo host);

        void onScanFinished();
    }

    private volatile Context context;
    // guarded by this; listener is the running scan's, null when none runs
    private DiscoveryListener listener;
    private int scanId;
    private String network;
    private Map<String, HostInfo> online = new HashMap<>();
    private Map<String, HostInfo> known;
    private String lastNetwork;
    private Map<String, HostInfo> lastOnline = new HashMap<>();

    public static NetDiscoveryManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Stops a running scan, tells onScanStarted on this thread, then scans in the background. */
    public void startScan(DiscoveryListener listener) {
        WifiInfo info = wifi().getConnectionInfo();
        final int ip = info.getIpAddress();
        final int mask = wifi().getDhcpInfo().netmask;
        final int id;
        synchronized (this) {
            stopScan();
            id = ++scanId;
            this.listener = listener;
            online = new HashMap<>();
            network = "hosts_" + info.getBSSID();
            known = load(network);
            listener.onScanStarted();
        }
        new Thread("net-discovery") {
            @Override
            public void run() {
                scan(id, ip, mask);
            }
        }.start();
    }

    /** Its onScanFinished comes on this thread, and nothing after it. */
    public synchronized void stopScan() {
        finish(scanId, false);
    }

    /** The hosts that answered in the current or last scan, sorted by address. */
    public synchronized List<HostInfo> getOnlineHosts() {
        return sorted(online);
    }

    /** Every host ever seen on the current network, sorted by address. */
    public List<HostInfo> getKnownHosts() {
        return sorted(load("hosts_" + wifi().getConnectionInfo().getBSSID()));
    }

    private void scan(final int id, int ip, int mask) {
        // Android keeps addresses little-endian: the first octet in the lowest byte.
        long address = Integer.reverseBytes(ip) & 0xffffffffL;
        long netmask = mask == 0 ? 0xffffff00L : Integer.reverseBytes(mask) & 0xffffffffL;
        long first = (address & netmask) + 1;
        long last = (address | ~netmask & 0xffffffffL) - 1;
        if (last - first >= 1024) {
            // the 1024 addresses around the own one
            first = Math.max(first, Math.min(address - 512, last - 1023));
            last = first + 1023;
        }
        ExecutorService pool = Executors.newFixedThreadPool(16);
        for (long a = first; ip != 0 && a <= last; a++) {
            final long target = a;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    probe(id, target);
                }
            });
        }
        pool.shutdown();
        try {
            pool.awaitTermination(1, TimeUnit.HOURS); // the probes of a stopped scan return at once
        } catch (InterruptedException ignored) {
            // not interrupted
        }
        finish(id, ip != 0);
    }

    private void probe(int id, long target) {
        if (!running(id)) {
            return;
        }
        try {
            InetAddress address = InetAddress.getByAddress(new byte[]{
                    (byte) (target >> 24), (byte) (target >> 16), (byte) (target >> 8), (byte) target});
            if (address.isReachable(300)) {
                HostInfo host = new HostInfo();
                host.ipAddress = address.getHostAddress();
                host.hardwareAddress = readMac(host.ipAddress);
                // A loopback address is not looked up, so a run on loopback asks no name server.
                host.hostName = address.isLoopbackAddress() ? host.ipAddress : address.getHostName();
                found(id, host);
            }
        } catch (IOException e) {
            // not reachable
        }
    }

    private synchronized boolean running(int id) {
        return id == scanId && listener != null;
    }

    private synchronized void found(int id, HostInfo host) {
        String key = key(host);
        if (!running(id) || online.containsKey(key)) {
            return;
        }
        online.put(key, host);
        boolean isNew = !known.containsKey(key);
        // first seen without its MAC: the entry under its address is this host
        if (isNew && host.hardwareAddress != null && known.remove(host.ipAddress) != null) {
            isNew = false;
        }
        known.put(key, host);
        save(network, known);
        listener.onHostFound(host, isNew);
    }

    /** complete: every address was probed; the next scan of this network is compared with this one. */
    private synchronized void finish(int id, boolean complete) {
        if (!running(id)) {
            return;
        }
        DiscoveryListener done = listener;
        listener = null;
        if (complete) {
            if (network.equals(lastNetwork)) {
                for (String key : lastOnline.keySet()) {
                    if (!online.containsKey(key)) {
                        done.onHostLost(lastOnline.get(key));
                    }
                }
            }
            lastNetwork = network;
            lastOnline = online;
        }
        done.onScanFinished();
    }

    private WifiManager wifi() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("net_discovery", Context.MODE_PRIVATE);
    }

    private static String key(HostInfo host) {
        return host.hardwareAddress != null ? host.hardwareAddress : host.ipAddress;
    }

    /** The MAC address from the ARP table's line of this address (IP, type, flags, MAC, ...). */
    private static String readMac(String ip) {
        String mac = null;
        try {
            Scanner arp = new Scanner(new File("/proc/net/arp"));
            while (mac == null && arp.hasNextLine()) {
                String[] parts = arp.nextLine().trim().split("\\s+");
                if (parts.length > 3 && parts[0].equals(ip) && parts[3].contains(":")
                        && !parts[3].equals("00:00:00:00:00:00")) {
                    mac = parts[3].toLowerCase();
                }
            }
            arp.close();
        } catch (IOException e) {
            // no ARP table
        }
        return mac;
    }

    /** One line per host: address, MAC address (empty when unknown), name. */
    private Map<String, HostInfo> load(String network) {
        Map<String, HostInfo> hosts = new HashMap<>();
        for (String line : prefs().getStringSet(network, Collections.<String>emptySet())) {
            String[] fields = line.split(",", -1);
            HostInfo host = new HostInfo();
            host.ipAddress = fields[0];
            host.hardwareAddress = fields[1].isEmpty() ? null : fields[1];
            host.hostName = fields[2];
            hosts.put(key(host), host);
        }
        return hosts;
    }

    private void save(String network, Map<String, HostInfo> hosts) {
        Set<String> lines = new HashSet<>();
        for (HostInfo host : hosts.values()) {
            lines.add(host.ipAddress + "," + (host.hardwareAddress == null ? "" : host.hardwareAddress) + "," + host.hostName);
        }
        prefs().edit().putStringSet(network, lines).apply();
    }

    private static List<HostInfo> sorted(Map<String, HostInfo> hosts) {
        List<HostInfo> list = new ArrayList<>(hosts.values());
        Collections.sort(list, new Comparator<HostInfo>() {
            @Override
            public int compare(HostInfo a, HostInfo b) {
                return Long.compare(ipValue(a.ipAddress), ipValue(b.ipAddress));
            }
        });
        return list;
    }

    private static long ipValue(String ip) {
        long value = 0;
        for (String part : ip.split("\\.")) {
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }
}
