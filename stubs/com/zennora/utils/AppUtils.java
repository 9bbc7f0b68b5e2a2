// Stand-in for the maker's utils library (not served): holds the application for the other utils.
package com.zennora.utils;

import android.app.Application;
import android.content.Context;

public final class AppUtils {

    private static Application application;

    private AppUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
