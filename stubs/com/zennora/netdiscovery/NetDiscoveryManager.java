// Stand-in for the maker's network discovery library (not served): probes every address of the
// Wi-Fi subnet with InetAddress.isReachable and remembers the hosts seen on each network (BSSID)
// in SharedPreferences.
package com.zennora.netdiscovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zennora.netdiscovery.data.HostInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class NetDiscoveryManager {

    private static final String PREFS_NAME = "net_discovery";
    private static final String KEY_HOSTS = "hosts_";
    private static final String ARP_FILE = "/proc/net/arp";
    private static final String NO_MAC = "00:00:00:00:00:00";
    private static final int PROBE_TIMEOUT_MS = 300;
    private static final int MAX_ADDRESSES = 1024;
    private static final int THREADS = 16;

    private static NetDiscoveryManager instance;

    public interface DiscoveryListener {
        void onScanStarted();

        /**
         * @param isNew true when this host was never seen on this network (BSSID) before
         */
        void onHostFound(HostInfo host, boolean isNew);

        /**
         * A host online in the previous scan of this network that no longer answers.
         */
        void onHostLost(HostInfo host);

        void onScanFinished();
    }

    private volatile Context context;
    // guarded by this
    private Scan scan;
    private String lastBssid;
    private Map<String, HostInfo> lastOnline = new HashMap<>();

    public static synchronized NetDiscoveryManager getInstance() {
        if (instance == null) {
            instance = new NetDiscoveryManager();
        }
        return instance;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /**
     * Stops a running scan (it gets its onScanFinished first), then calls onScanStarted on the
     * caller's thread and scans on a background thread.
     */
    public void startScan(DiscoveryListener listener) {
        Scan newScan = new Scan(listener);
        Scan old;
        synchronized (this) {
            old = scan;
            scan = newScan;
        }
        if (old != null) {
            old.stop();
        }
        newScan.begin();
    }

    /**
     * Stops a running scan; its onScanFinished is called on the caller's thread and nothing is
     * reported after it.
     */
    public void stopScan() {
        Scan current;
        synchronized (this) {
            current = scan;
        }
        if (current != null) {
            current.stop();
        }
    }

    /**
     * The hosts that answered in the current or last scan, by address.
     */
    public List<HostInfo> getOnlineHosts() {
        Scan current;
        synchronized (this) {
            current = scan;
        }
        if (current == null) {
            return new ArrayList<>();
        }
        return current.onlineCopy();
    }

    /**
     * Every host ever seen on the current network (BSSID), by address.
     */
    public List<HostInfo> getKnownHosts() {
        Context ctx = context;
        if (ctx == null) {
            return new ArrayList<>();
        }
        return sortedCopy(loadKnown(ctx, currentBssid(wifiInfo(ctx))).values());
    }

    private final class Scan implements Runnable {
        private final DiscoveryListener listener;
        private final Object lock = new Object();
        // guarded by lock
        private final Map<String, HostInfo> online = new LinkedHashMap<>();
        private Map<String, HostInfo> known = new LinkedHashMap<>();
        private boolean finished;

        private volatile boolean stopped;
        private volatile ExecutorService pool;
        private Context ctx;
        private String bssid;
        private int ip;
        private int mask;

        Scan(DiscoveryListener listener) {
            this.listener = listener;
        }

        void begin() {
            ctx = context;
            WifiInfo info = ctx != null ? wifiInfo(ctx) : null;
            ip = info != null ? info.getIpAddress() : 0;
            bssid = currentBssid(info);
            DhcpInfo dhcp = null;
            if (ctx != null && ip != 0) {
                try {
                    dhcp = wifiManager(ctx).getDhcpInfo();
                } catch (RuntimeException e) {
                    // no permission or no Wi-Fi service: keep the default mask
                }
                known = loadKnown(ctx, bssid);
            }
            mask = dhcp != null ? dhcp.netmask : 0;
            synchronized (lock) {
                if (finished) {
                    return;
                }
                listener.onScanStarted();
            }
            Thread thread = new Thread(this, "net-discovery");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            if (ip == 0) {
                finish(false);
                return;
            }
            // Android gives the addresses little-endian: the first octet in the lowest byte.
            long address = Integer.reverseBytes(ip) & 0xffffffffL;
            long netmask = mask == 0 ? 0xffffff00L : Integer.reverseBytes(mask) & 0xffffffffL;
            long network = address & netmask;
            long broadcast = network | (~netmask & 0xffffffffL);
            long first = network + 1;
            long last = broadcast - 1;
            if (last - first + 1 > MAX_ADDRESSES) {
                // the window of MAX_ADDRESSES around the own address
                first = Math.max(first, Math.min(address - MAX_ADDRESSES / 2, last - MAX_ADDRESSES + 1));
                last = first + MAX_ADDRESSES - 1;
            }
            ExecutorService executor = Executors.newFixedThreadPool(THREADS, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "net-discovery-probe");
                    thread.setDaemon(true);
                    return thread;
                }
            });
            pool = executor;
            if (stopped) {
                executor.shutdownNow();
                return;
            }
            for (long a = first; a <= last; a++) {
                final long target = a;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        probe(target);
                    }
                });
            }
            executor.shutdown();
            try {
                while (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    if (stopped) {
                        executor.shutdownNow();
                        return;
                    }
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
            finish(!stopped);
        }

        private void probe(long target) {
            if (stopped) {
                return;
            }
            try {
                InetAddress address = InetAddress.getByAddress(new byte[]{
                        (byte) (target >> 24), (byte) (target >> 16), (byte) (target >> 8), (byte) target});
                if (!address.isReachable(PROBE_TIMEOUT_MS) || stopped) {
                    return;
                }
                HostInfo host = new HostInfo();
                host.ipAddress = address.getHostAddress();
                host.hardwareAddress = readMac(host.ipAddress);
                // A loopback address is not looked up, so a run on loopback asks no name server.
                host.hostName = address.isLoopbackAddress() ? host.ipAddress : address.getHostName();
                found(host);
            } catch (IOException e) {
                // not reachable
            }
        }

        private void found(HostInfo host) {
            synchronized (lock) {
                String id = identity(host);
                if (finished || online.containsKey(id)) {
                    return;
                }
                online.put(id, host);
                boolean isNew = !known.containsKey(id);
                if (isNew && host.hardwareAddress != null) {
                    // first seen without its MAC: the entry under its address is this host
                    HostInfo byIp = known.get(host.ipAddress);
                    if (byIp != null && byIp.hardwareAddress == null) {
                        known.remove(host.ipAddress);
                        isNew = false;
                    }
                }
                known.put(id, copy(host));
                saveKnown(ctx, bssid, known);
                listener.onHostFound(host, isNew);
            }
        }

        /**
         * @param complete the scan probed every address: hosts of the previous scan of this network
         *                 that did not answer are lost, and this scan becomes the previous one
         */
        private void finish(boolean complete) {
            synchronized (lock) {
                if (finished) {
                    return;
                }
                if (complete) {
                    Map<String, HostInfo> previous;
                    synchronized (NetDiscoveryManager.this) {
                        previous = bssid.equals(lastBssid) ? lastOnline : new HashMap<String, HostInfo>();
                        lastBssid = bssid;
                        lastOnline = new HashMap<>(online);
                    }
                    for (Map.Entry<String, HostInfo> entry : previous.entrySet()) {
                        if (!online.containsKey(entry.getKey())) {
                            listener.onHostLost(entry.getValue());
                        }
                    }
                }
                finished = true;
                listener.onScanFinished();
            }
        }

        void stop() {
            stopped = true;
            ExecutorService executor = pool;
            if (executor != null) {
                executor.shutdownNow();
            }
            finish(false);
        }

        List<HostInfo> onlineCopy() {
            synchronized (lock) {
                return sortedCopy(online.values());
            }
        }
    }

    private static WifiManager wifiManager(Context ctx) {
        return (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static WifiInfo wifiInfo(Context ctx) {
        try {
            WifiManager manager = wifiManager(ctx);
            return manager != null ? manager.getConnectionInfo() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String currentBssid(WifiInfo info) {
        String bssid = info != null ? info.getBSSID() : null;
        return bssid != null ? bssid : "unknown";
    }

    private static String identity(HostInfo host) {
        return host.hardwareAddress != null ? host.hardwareAddress : host.ipAddress;
    }

    private static String readMac(String ip) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(ARP_FILE));
            String line;
            while ((line = reader.readLine()) != null) {
                // IP address, HW type, Flags, HW address, Mask, Device
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 4 && parts[0].equals(ip) && parts[3].contains(":")
                        && !NO_MAC.equals(parts[3])) {
                    return parts[3].toLowerCase();
                }
            }
        } catch (IOException e) {
            // no ARP table
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    private static Map<String, HostInfo> loadKnown(Context ctx, String bssid) {
        Map<String, HostInfo> hosts = new LinkedHashMap<>();
        String json = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_HOSTS + bssid, null);
        if (json == null) {
            return hosts;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                HostInfo host = new HostInfo();
                host.ipAddress = item.isNull("ip") ? null : item.getString("ip");
                host.hardwareAddress = item.isNull("mac") ? null : item.getString("mac");
                host.hostName = item.isNull("name") ? null : item.getString("name");
                hosts.put(identity(host), host);
            }
        } catch (JSONException e) {
            // unreadable: start again
        }
        return hosts;
    }

    private static void saveKnown(Context ctx, String bssid, Map<String, HostInfo> hosts) {
        if (ctx == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (HostInfo host : hosts.values()) {
                JSONObject item = new JSONObject();
                item.put("ip", host.ipAddress != null ? host.ipAddress : JSONObject.NULL);
                item.put("mac", host.hardwareAddress != null ? host.hardwareAddress : JSONObject.NULL);
                item.put("name", host.hostName != null ? host.hostName : JSONObject.NULL);
                array.put(item);
            }
        } catch (JSONException e) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_HOSTS + bssid, array.toString()).apply();
    }

    private static HostInfo copy(HostInfo host) {
        HostInfo copy = new HostInfo();
        copy.ipAddress = host.ipAddress;
        copy.hardwareAddress = host.hardwareAddress;
        copy.hostName = host.hostName;
        copy.vendor = host.vendor;
        return copy;
    }

    private static List<HostInfo> sortedCopy(Iterable<HostInfo> hosts) {
        List<HostInfo> list = new ArrayList<>();
        for (HostInfo host : hosts) {
            list.add(copy(host));
        }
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
        if (ip == null) {
            return value;
        }
        for (String part : ip.split("\\.")) {
            try {
                value = value * 256 + Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return value;
    }
}
