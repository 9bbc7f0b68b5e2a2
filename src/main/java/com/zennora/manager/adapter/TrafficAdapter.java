/*
 * Lists networks in a RecyclerView from its own copy of a WiFiInfoBean list, formatting each byte
 * count with SpeedFormatter.formatBytes. The constructor and setData both copy the caller's
 * elements into that private list. Later changes to the caller's list show only after setData is
 * called again.
 */
package com.zennora.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.data.bean.WiFiInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per Wi-Fi network: its name (the SSID, or the BSSID when it has none), the bytes
 * received and the bytes sent while it was in use.
 */
public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<WiFiInfoBean> data = new ArrayList<>();

    public TrafficAdapter(Context context, List<WiFiInfoBean> data) {
        this.inflater = LayoutInflater.from(context);
        // A null list gives an empty adapter instead of failing.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<WiFiInfoBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Notifies even when the list was null, so the rows also clear on screen.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_traffic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WiFiInfoBean network = data.get(position);
        holder.name.setText(TextUtils.isEmpty(network.ssid) ? network.bssid : network.ssid);
        holder.received.setText(SpeedFormatter.formatBytes(network.received));
        holder.sent.setText(SpeedFormatter.formatBytes(network.sent));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView received;
        final TextView sent;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_traffic_name);
            received = itemView.findViewById(R.id.tv_traffic_received);
            sent = itemView.findViewById(R.id.tv_traffic_sent);
        }
    }
}
