/*
 * Implements EntryProvider by parsing a bundled raw JSON array into RouterData objects, one per
 * array element, kept in file order. Each getEntries call opens and parses the resource again and
 * returns a new list.
 */
package com.zennora.manager.mvp.data.model;

import android.content.Context;

import com.zennora.manager.R;
import com.zennora.manager.mvp.data.model.contract.EntryProvider;
import com.zennora.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the default router logins from res/raw/router_passwords.json, an array of objects with
 * "brand", "user" and "password".
 */
public class RouterDataModel implements EntryProvider {
    private final Context context;

    public RouterDataModel(Context context) {
        // The application context is kept, so a model built from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ArrayList<RouterData> getEntries() {
        ArrayList<RouterData> entries = new ArrayList<>();
        try (Scanner in = new Scanner(context.getResources().openRawResource(R.raw.router_passwords), "UTF-8")) {
            // With the "\A" delimiter, next() returns the whole stream as one token. An empty
            // resource makes next() throw NoSuchElementException, which the catch below does not
            // take.
            JSONArray array = new JSONArray(in.useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString gives an empty string for a missing key, so a row without a brand,
                // user or password still becomes an entry.
                entries.add(new RouterData(item.optString("brand"), item.optString("user"), item.optString("password")));
            }
        } catch (JSONException e) {
            // A JSON error stops the loop, and the entries parsed before it are still returned, so
            // the list may be partial or empty.
            LogUtil.error("cannot read the router passwords", e);
        }
        return entries;
    }
}
