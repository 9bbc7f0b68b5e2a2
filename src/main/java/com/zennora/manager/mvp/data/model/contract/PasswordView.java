/*
 * View contract: supplies WolDevice items, saves a MAC, IP and remark entry, reports errors by
 * resource id, refreshes.
 */
package com.zennora.manager.mvp.data.model.contract;

import java.util.ArrayList;

import com.zennora.manager.mvp.data.bean.WolDevice;

public interface PasswordView {
    ArrayList<WolDevice> getItems();
    void savePassword(String writeMac, String writeIP, String remark);
    void showError(int resId);
    void refresh();
}
