package com.zennora.manager.mvp.data.model;

import android.content.Context;

import com.zennora.manager.R;
import com.zennora.manager.mvp.data.model.contract.EntryProvider;
import com.zennora.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the default router logins from res/raw/router_passwords.json, an array of objects with
 * "brand", "user" and "password".
 */
public class RouterDataModel implements EntryProvider {
    private final Context context;

    public RouterDataModel(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ArrayList<RouterData> getEntries() {
        ArrayList<RouterData> entries = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readRaw(R.raw.router_passwords));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                entries.add(new RouterData(item.optString("brand"), item.optString("user"),
                        item.optString("password")));
            }
        } catch (IOException | JSONException e) {
            LogUtil.error("cannot read the router passwords", e);
        }
        return entries;
    }

    private String readRaw(int resId) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
