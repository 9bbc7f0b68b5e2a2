/*
 * Contract for whatever owns a CheckableItemAdapter: it adds or replaces the CheckableItem lists,
 * refreshes the adapter and exposes it.
 */
package com.zennora.manager.mvp.contract;

import com.zennora.manager.adapter.CheckableItemAdapter;
import com.zennora.manager.mvp.data.bean.CheckableItem;

import java.util.List;

public interface AdapterContract {

    void addItems(List<CheckableItem>... items);

    void setItems(List<CheckableItem> items);

    void refresh();

    CheckableItemAdapter getAdapter();
}
