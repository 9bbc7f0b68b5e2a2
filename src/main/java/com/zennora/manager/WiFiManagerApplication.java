/*
 * Application subclass that, on process start, stores itself in a static field and then
 * initializes a fixed series of singleton managers with this context inside onCreate, setting the
 * analytics scenario type last.
 */
package com.zennora.manager;

import android.support.multidex.MultiDexApplication;

import com.umeng.analytics.MobclickAgent;
import com.zennora.manager.comm.manager.AdManager;
import com.zennora.manager.comm.manager.ServiceManager;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.network.NetworkManager;
import com.zennora.utils.AppUtils;
import com.zennora.utils.LogUtil;
import com.zennora.wifilist.WiFiListManager;

public class WiFiManagerApplication extends MultiDexApplication {

    private static WiFiManagerApplication instance = null;

    public static boolean isDebug;

    public static boolean isFirstLaunch;

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before any manager init runs, so getInstance already returns this object while
        // the calls below execute.
        instance = this;

        WiFiListManager.getInstance().init(this, false);

        AppUtils.init(this);

        NetworkManager.getInstance().init(this);

        NetDiscoveryManager.getInstance().init(this);

        LogUtil.init(false,"WiFiManager");
        AdManager.getInstance().init(this);
        ServiceManager.getInstance().init(this);

        // umeng
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static WiFiManagerApplication getInstance() {
        return instance;
    }
}
