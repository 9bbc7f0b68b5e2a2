/*
 * Forwards ad requests to AdLoader through one shared instance. showAd, showAdWithListener and the
 * short loadAd all end in the five-argument loadAd, which passes everything on unchanged, with a
 * null listener when none is given. init hands the context to AdLoader.init.
 */
package com.zennora.manager.comm.manager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zennora.adsdk.AdLoader;
import com.zennora.adsdk.listener.AdListener;

/**
 * The app's entry to the ad library: every request goes to its loader for the given placement.
 */
public class AdManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        AdLoader.init(context);
    }

    public void showAd(Activity activity, ViewGroup container, String placement, int model) {
        loadAd(activity, container, placement, model, null);
    }

    public void showAdWithListener(Activity activity, ViewGroup container, String placement, int model, AdListener listener) {
        loadAd(activity, container, placement, model, listener);
    }

    public void loadAd(Activity activity, ViewGroup container, String placement, int model) {
        loadAd(activity, container, placement, model, null);
    }

    public void loadAd(Activity activity, ViewGroup container, String placement, int model, AdListener listener) {
        AdLoader.load(activity, container, placement, model, listener);
    }
}
