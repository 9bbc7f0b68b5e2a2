/*
 * Lays out the rows of its own CheckableItemAdapter as direct children of a vertical LinearLayout.
 * addItems, setItems and refresh all end in notifyDataSetChanged, whose observer calls layoutRows.
 * That method hands each existing child back to getView as the view to reuse, swaps a child only
 * when a different view comes back, and then trims the children beyond the item count.
 */
package com.zennora.manager.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.manager.adapter.CheckableItemAdapter;
import com.zennora.manager.mvp.contract.AdapterContract;
import com.zennora.manager.mvp.data.bean.CheckableItem;

import java.util.List;

/**
 * A list that does not scroll: a vertical LinearLayout with one row per item of its own
 * CheckableItemAdapter, rebuilt (reusing the rows) whenever the adapter's data changes.
 */
public class IncludeListView extends LinearLayout implements AdapterContract {

    /**
     * Created in the constructor and owned here; callers reach it only through getAdapter.
     */
    private final CheckableItemAdapter adapter;

    public IncludeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new CheckableItemAdapter(context);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                layoutRows();
            }
        });
    }

    @Override
    public void addItems(List<CheckableItem>... items) {
        // Each list is appended in argument order, followed by a single refresh for all of them.
        for (List<CheckableItem> list : items) {
            adapter.addItems(list);
        }
        refresh();
    }

    @Override
    public void setItems(List<CheckableItem> items) {
        adapter.setItems(items);
        refresh();
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public CheckableItemAdapter getAdapter() {
        return adapter;
    }

    private void layoutRows() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Children past the current count have nothing to reuse, so getView gets null there.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View row = adapter.getView(i, old, this);
            // The same view returned means it was rebound in place. Otherwise the child at i is
            // replaced. For example, with 3 children and 5 items, rows 3 and 4 are simply added.
            if (row != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(row, i);
            }
        }
        // Drops surplus rows from the end, so 5 children with 2 items loses the last 3.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
    }
}
