/*
 * Callback receiving sent and received totals together with a WiFiInfoBean list.
 */
package com.zennora.manager.mvp.activity.view;

import com.zennora.manager.mvp.data.bean.WiFiInfoBean;

import java.util.List;

public interface DataUsageCallback {
    void onTrafficUpdate(long sent, long received, List<WiFiInfoBean> data);
}
