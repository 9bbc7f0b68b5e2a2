/*
 * Shows WolDevice entries in a RecyclerView, one row per device with its host, MAC address and
 * port. The adapter keeps the list it was given rather than copying it. Changes the caller makes
 * to that list appear only after the adapter is notified. Each view holder gets its click listener
 * once, and the listener reports the holder's position at the moment of the click.
 */
package com.zennora.manager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.mvp.data.bean.WolDevice;

import java.util.ArrayList;

/**
 * Rows of the saved wake-on-LAN devices: host, MAC and port. A tap hands the row's position to
 * the listener.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ArrayList<WolDevice> devices;
    private final OnItemClickListener listener;

    public DeviceAdapter(ArrayList<WolDevice> devices, OnItemClickListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wol_device, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Set once per holder, here rather than in onBindViewHolder, so rebinding never stacks
        // listeners. The position is looked up when the click happens, not when the row is bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before a layout pass, so the listener can receive -1.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WolDevice device = devices.get(position);
        holder.host.setText(device.getHost());
        holder.mac.setText(device.getMacAddress());
        holder.port.setText(device.getPort());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView host;
        final TextView mac;
        final TextView port;

        ViewHolder(View itemView) {
            super(itemView);
            host = itemView.findViewById(R.id.tv_wol_host);
            mac = itemView.findViewById(R.id.tv_wol_mac);
            port = itemView.findViewById(R.id.tv_wol_port);
        }
    }
}
