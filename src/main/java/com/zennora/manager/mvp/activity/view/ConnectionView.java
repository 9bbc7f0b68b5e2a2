package com.zennora.manager.mvp.activity.view;

/**
 * View that shows ping results, one row of three texts each, and scrolls to the newest.
 */
public interface ConnectionView {

    void showPingResult(String pingCount, String avg, String result);

    void onRefresh();
}
