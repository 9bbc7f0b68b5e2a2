// Stand-in for the maker's ad library (not served): the ad layouts the app asks for.
package com.zennora.adsdk.consts;

public final class WiFiADModel {

    public static final int AD_MODEL_LARGE = 1;
    public static final int AD_MODEL_LIGHT_MIDDLE = 2;

    private WiFiADModel() {
    }
}
