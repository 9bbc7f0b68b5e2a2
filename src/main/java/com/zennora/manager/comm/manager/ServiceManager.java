package com.zennora.manager.comm.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.zennora.manager.mvp.data.bean.WiFiInfoBean;
import com.zennora.network.util.NetworkUtil;
import com.zennora.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts, per Wi-Fi network (by BSSID, named by its SSID), the bytes received and sent while it was
 * the one in use: every few seconds (main thread) the traffic counters' growth since the last
 * sample goes to the network both samples saw. The list is kept in SharedPreferences
 * "wifi_traffic".
 */
public class ServiceManager {

    static final long SAMPLE_INTERVAL_MS = 3000;
    private static final String PREFS_NAME = "wifi_traffic";
    private static final String KEY_NETWORKS = "networks";

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final List<WiFiInfoBean> wifiList = new ArrayList<>();
    private Context context;
    private Handler handler;
    private String lastBssid;
    private long lastRx = -1;
    private long lastTx = -1;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            sampleNow();
            handler.postDelayed(this, SAMPLE_INTERVAL_MS);
        }
    };

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the saved list and starts sampling; again (a new application) starts over from its save.
     */
    public synchronized void init(Context context) {
        if (handler != null) {
            handler.removeCallbacks(sampler);
        }
        this.context = context.getApplicationContext();
        lastBssid = null;
        lastRx = -1;
        lastTx = -1;
        load();
        handler = new Handler(Looper.getMainLooper());
        handler.post(sampler);
    }

    /**
     * One sample now (any thread): adds the network in use to the list the first time, and the
     * bytes since the last sample if it was in use then too.
     */
    public synchronized void sampleNow() {
        if (context == null) {
            return;
        }
        try {
            String bssid = NetworkUtil.getBssid(context);
            long rx = TrafficStats.getTotalRxBytes();
            long tx = TrafficStats.getTotalTxBytes();
            boolean changed = false;
            if (bssid != null) {
                String ssid = NetworkUtil.getSsid(context);
                WiFiInfoBean network = find(bssid);
                if (network == null) {
                    network = new WiFiInfoBean(ssid, bssid, 0, 0);
                    wifiList.add(network);
                    changed = true;
                } else if (ssid != null && !ssid.equals(network.ssid)) {
                    network.ssid = ssid;
                    changed = true;
                }
                if (bssid.equals(lastBssid)) {
                    // A counter below its last value was reset (or is unsupported): skip it.
                    if (lastRx >= 0 && rx > lastRx) {
                        network.received += rx - lastRx;
                        changed = true;
                    }
                    if (lastTx >= 0 && tx > lastTx) {
                        network.sent += tx - lastTx;
                        changed = true;
                    }
                }
            }
            lastBssid = bssid;
            lastRx = rx;
            lastTx = tx;
            if (changed) {
                save();
            }
        } catch (RuntimeException e) {
            LogUtil.error("ServiceManager sample exception", e);
        }
    }

    /** Copies of the networks' entries, in the order they were first used. */
    public synchronized List<WiFiInfoBean> getWifiList() {
        List<WiFiInfoBean> list = new ArrayList<>(wifiList.size());
        for (WiFiInfoBean network : wifiList) {
            list.add(copy(network));
        }
        return list;
    }

    private WiFiInfoBean find(String bssid) {
        for (WiFiInfoBean network : wifiList) {
            if (bssid.equals(network.bssid)) {
                return network;
            }
        }
        return null;
    }

    private static WiFiInfoBean copy(WiFiInfoBean network) {
        return new WiFiInfoBean(network.ssid, network.bssid, network.received, network.sent);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void load() {
        wifiList.clear();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY_NETWORKS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                wifiList.add(new WiFiInfoBean(o.isNull("ssid") ? null : o.getString("ssid"), o.getString("bssid"),
                        o.optLong("received"), o.optLong("sent")));
            }
        } catch (JSONException e) {
            LogUtil.error("ServiceManager load exception", e);
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (WiFiInfoBean network : wifiList) {
                JSONObject o = new JSONObject();
                o.put("ssid", network.ssid == null ? JSONObject.NULL : network.ssid);
                o.put("bssid", network.bssid);
                o.put("received", network.received);
                o.put("sent", network.sent);
                array.put(o);
            }
        } catch (JSONException e) {
            LogUtil.error("ServiceManager save exception", e);
            return;
        }
        prefs().edit().putString(KEY_NETWORKS, array.toString()).apply();
    }
}
