// Stand-in for the maker's utils library (not served): resources of the application.
package com.zennora.utils;

public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }
}
