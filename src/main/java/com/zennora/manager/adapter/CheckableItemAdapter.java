/*
 * Keeps its own list of CheckableItem rows for a BaseAdapter and draws each row as a title, an
 * optional result and a radio-style image. addItems appends and setItems replaces, but neither
 * notifies observers. Callers must call notifyDataSetChanged afterwards for the list to redraw.
 * getView reuses row views through a ViewHolder kept in each row's tag.
 */
package com.zennora.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.mvp.data.bean.CheckableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of CheckableItems: the title, the result once there is one, and a tick when checked.
 */
public class CheckableItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CheckableItem> items = new ArrayList<>();

    public CheckableItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addItems(List<CheckableItem> newItems) {
        // Copies the elements into the adapter's own list, so later changes to newItems are not
        // seen. A null list throws NullPointerException from addAll.
        items.addAll(newItems);
    }

    public void setItems(List<CheckableItem> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CheckableItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stops naming the same item once setItems
        // reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated with
        // attachToRoot false, because the list adds it itself, and its child lookups are cached in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_checkable, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        CheckableItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A null result is shown as empty text, so a recycled row never keeps the previous item's
        // result.
        holder.result.setText(item.getResult() == null ? "" : item.getResult());
        holder.check.setImageResource(item.isChecked() ? R.drawable.radio_selected : R.drawable.radio_normal);
        return convertView;
    }

    static class ViewHolder {
        final TextView title;
        final TextView result;
        final ImageView check;

        ViewHolder(View row) {
            title = row.findViewById(R.id.tv_check_title);
            result = row.findViewById(R.id.tv_check_result);
            check = row.findViewById(R.id.iv_check);
        }
    }
}
