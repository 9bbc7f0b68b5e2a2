package com.zennora.manager.comm.manager;

import com.zennora.utils.LogUtil;

/**
 * Writes each analytics event to the log. The analytics jar's own event upload needs its common
 * SDK, which is not served.
 */
public class AnalyticsManager {

    private static final AnalyticsManager instance = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public void logEvent(String event) {
        LogUtil.debug("Analytics", event);
    }

    public void logAdEvent(String adID, String adType, String msg) {
        LogUtil.debug("Analytics", "ad " + adID + " " + adType + " " + msg);
    }
}
