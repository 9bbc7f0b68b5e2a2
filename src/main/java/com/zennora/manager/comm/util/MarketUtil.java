package com.zennora.manager.comm.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zennora.utils.LogUtil;

/**
 * Opens this app's page in the app store, or the store's web page when no store app takes it.
 */
public final class MarketUtil {
    private static final String MARKET_URI = "market://details?id=";
    private static final String WEB_URI = "https://play.google.com/store/apps/details?id=";

    private MarketUtil() {
    }

    public static void openAppPage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(viewIntent(context, MARKET_URI + packageName));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(viewIntent(context, WEB_URI + packageName));
            } catch (ActivityNotFoundException e2) {
                LogUtil.error("MarketUtil openAppPage: nothing opens the store page", e2);
            }
        }
    }

    private static Intent viewIntent(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
