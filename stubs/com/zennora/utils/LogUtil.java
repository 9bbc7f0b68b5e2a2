// Stand-in for the maker's utils library (not served): logging through android.util.Log.
package com.zennora.utils;

import android.util.Log;

public final class LogUtil {

    private static boolean debug;
    private static String tag = "LogUtil";

    private LogUtil() {
    }

    /**
     * @param isDebug debug messages are logged only when true; errors always are
     * @param appTag  the tag of error messages
     */
    public static void init(boolean isDebug, String appTag) {
        debug = isDebug;
        if (appTag != null) {
            tag = appTag;
        }
    }

    public static void debug(String msgTag, String msg) {
        if (debug) {
            Log.d(msgTag, msg);
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
