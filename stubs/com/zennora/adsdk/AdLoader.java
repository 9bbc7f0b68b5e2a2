// Stand-in for the maker's ad library (not served): there is no ad service, so no ad ever loads.
package com.zennora.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zennora.adsdk.listener.AdListener;

public final class AdLoader {

    private AdLoader() {
    }

    public static void init(Context context) {
    }

    /**
     * Leaves the container as it is and tells the listener, when there is one, that no ad came.
     */
    public static void load(Activity activity, ViewGroup container, String placement, int model, AdListener listener) {
        if (listener != null) {
            listener.onAdFailed("adsdk", placement, "no ad");
        }
    }
}
