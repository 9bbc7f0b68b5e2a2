// Stand-in for the maker's utils library (not served): dp to pixel conversion.
package com.zennora.utils;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** Rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
