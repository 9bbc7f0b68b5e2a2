// Stand-in for the maker's ad library (not served): callbacks of an ad load; override what is
// needed.
package com.zennora.adsdk.listener;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    /** Defaults to onAdFailed(). */
    public void onAdFailed(String source, String adSource, String content) {
        onAdFailed();
    }

    public void onAdClosed() {
    }

    public void onAdEvent(String adId, String adType, String msg) {
    }
}
