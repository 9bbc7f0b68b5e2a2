/*
 * Traffic presenter contract: register a DataUsageCallback, set the update interval, then start
 * and stop it. TrafficDetailActivity sets the interval before each start.
 */
package com.zennora.manager.mvp.contract;

import com.zennora.manager.mvp.activity.view.DataUsageCallback;

public interface TrafficContract {
    void start();
    void stop();
    void registerView(DataUsageCallback dataUsageCallback);
    void setInterval(long interval);
}
