// Stand-in for the maker's utils library (not served): facts about the device.
package com.zennora.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class SystemUtil {

    private SystemUtil() {
    }

    /** The display size in pixels as "WxH", e.g. "1080x1920". */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
