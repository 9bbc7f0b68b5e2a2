package com.zennora.manager.mvp.fragment.callback;

import com.zennora.manager.mvp.data.model.RouterData;

import java.util.ArrayList;

/**
 * View that shows the list of default router logins.
 */
public interface ItemListView {
    void showItems(ArrayList<RouterData> items);
}
