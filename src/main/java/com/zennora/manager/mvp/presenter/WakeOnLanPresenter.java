package com.zennora.manager.mvp.presenter;

import android.support.v7.app.AlertDialog;

import com.zennora.manager.comm.manager.WakeOnLanManager;
import com.zennora.manager.mvp.activity.view.WakeOnLanView;
import com.zennora.manager.mvp.contract.WifiListContract;
import com.zennora.manager.mvp.data.bean.WolDevice;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.LogUtil;
import com.zennora.utils.ThreadPool;
import com.zennora.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the saved wake-on-LAN devices (a JSON array in the "wol_devices" setting) and sends the
 * magic packets. getDevices() is the list the other methods change in place.
 */
public class WakeOnLanPresenter implements WifiListContract {
    private static final String KEY_DEVICES = "wol_devices";
    private static final String KEY_MAC = "mac";
    private static final String KEY_HOST = "host";
    private static final String KEY_PORT = "port";

    private final ArrayList<WolDevice> devices = new ArrayList<>();
    private WakeOnLanView view;

    @Override
    public ArrayList<WolDevice> getDevices() {
        return devices;
    }

    @Override
    public void registerView(WakeOnLanView wakeOnLanView) {
        view = wakeOnLanView;
    }

    /** Deletes the device at this position, saves the list and tells the view it changed. */
    @Override
    public void deleteDevice(int position) {
        devices.remove(position);
        save();
        view.onDevicesChanged();
    }

    /**
     * Sends the packet in the background, then on the main thread adds the device (or updates the
     * one with this MAC), saves, tells the view and closes the dialog.
     */
    @Override
    public void wakeDevice(final AlertDialog dialog, final String mac, final String host, final String port) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final WakeOnLanManager.WakeState state = WakeOnLanManager.sendMagicPacket(mac, host, port);
                ToastUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        putDevice(mac, host, port);
                        save();
                        // After detachView() the screen is gone: nothing left to tell or close.
                        if (view != null) {
                            view.onDevicesChanged();
                            view.onWakeResult(state, mac);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /** Drops the view; later results are saved but not shown. */
    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void refresh() {
        devices.clear();
        String json = LastScanStore.getInstance().getString(KEY_DEVICES, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                devices.add(new WolDevice(item.optString(KEY_MAC), item.optString(KEY_HOST), item.optString(KEY_PORT)));
            }
        } catch (JSONException e) {
            LogUtil.error("WakeOnLanPresenter refresh", e);
        }
    }

    private void putDevice(String mac, String host, String port) {
        for (WolDevice device : devices) {
            if (device.getMacAddress().equalsIgnoreCase(mac)) {
                device.setHost(host);
                device.setPort(port);
                return;
            }
        }
        devices.add(new WolDevice(mac, host, port));
    }

    private void save() {
        JSONArray array = new JSONArray();
        for (WolDevice device : devices) {
            Map<String, String> item = new HashMap<>();
            item.put(KEY_MAC, device.getMacAddress());
            item.put(KEY_HOST, device.getHost());
            item.put(KEY_PORT, device.getPort());
            array.put(new JSONObject(item));
        }
        LastScanStore.getInstance().putString(KEY_DEVICES, array.toString());
    }
}
