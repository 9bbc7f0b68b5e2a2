/*
 * Builds one flat list of rows from two host lists and shows it in a RecyclerView with two view
 * types. fill clears the rows, reads this device's and the gateway's IP from WifiManager, then
 * adds each group through addGroup. getItemViewType tells rows apart by their class, and
 * onBindViewHolder casts the holder's binding to the matching binding class. The constructor and
 * setData both rebuild the rows, and of the two only setData notifies the view.
 */
package com.zennora.manager.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.manager.R;
import com.zennora.manager.binding.DeviceItemBinding;
import com.zennora.manager.binding.DeviceListTittleItemBinding;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list: a title row over each non-empty group (online, then known), then one row per
 * host. This device and the gateway carry a star.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    /**
     * View types; getItemViewType and onCreateViewHolder must agree on which layout each one
     * stands for.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_DEVICE = 1;

    private final Activity activity;
    /** A String per title row, a DeviceRow per host row. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Null until setListener is called, so host rows bound before then get a null click listener.
     */
    private View.OnClickListener listener;
    /**
     * Both addresses are read again on every fill, so the star follows the current Wi-Fi
     * connection. They are compared as dotted strings with HostInfo.ipAddress.
     */
    private String ownIp;
    private String gatewayIp;

    public DeviceListAdapter(Activity activity, List<HostInfo> online, List<HostInfo> known) {
        this.activity = activity;
        fill(online, known);
    }

    /** Receives the clicks on the host rows. */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        // Rebinding every row is how rows already on screen pick up the new listener.
        notifyDataSetChanged();
    }

    /** Shows these lists (null is empty), redrawn as a whole: animate is not used. */
    public void setData(List<HostInfo> online, List<HostInfo> known, boolean animate) {
        fill(online, known);
        notifyDataSetChanged();
    }

    private void fill(List<HostInfo> online, List<HostInfo> known) {
        // Clearing first keeps rows from piling up across setData calls.
        rows.clear();
        readOwnAddresses();
        // The order of these calls fixes the order on screen: the online group first, then the
        // known one. For example, 3 online hosts and an empty known list give 4 rows, one title
        // and 3 host rows.
        addGroup(R.string.device_online_title, online, true);
        addGroup(R.string.device_known_title, known, false);
    }

    private void addGroup(int titleId, List<HostInfo> hosts, boolean online) {
        if (hosts == null || hosts.isEmpty()) {
            return;
        }
        // The group's host count is the title string's format argument, e.g. 3 for a group of
        // three hosts.
        rows.add(activity.getString(titleId, hosts.size()));
        for (HostInfo host : hosts) {
            rows.add(new DeviceRow(host, online));
        }
    }

    private void readOwnAddresses() {
        WifiManager manager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ownIp = Formatter.formatIpAddress(manager.getConnectionInfo().getIpAddress());
        gatewayIp = Formatter.formatIpAddress(manager.getDhcpInfo().gateway);
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows are exactly the String entries; every other entry is a DeviceRow.
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_DEVICE;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_TITLE ? R.layout.item_device_list_tittle : R.layout.item_device;
        // DataBindingUtil.inflate returns the binding for the inflated layout. The holder keeps it
        // so onBindViewHolder can reach the views without findViewById.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((DeviceListTittleItemBinding) holder.binding).tvItemDeviceTittle.setText((String) row);
            // Returning here keeps a title holder away from the DeviceItemBinding cast below,
            // which would throw ClassCastException.
            return;
        }
        DeviceRow deviceRow = (DeviceRow) row;
        HostInfo host = deviceRow.host;
        DeviceItemBinding item = (DeviceItemBinding) holder.binding;
        // A host with no name shows its IP instead, so the name line is not blank while an IP is
        // known.
        item.tvItemDeviceName.setText(TextUtils.isEmpty(host.hostName) ? host.ipAddress : host.hostName);
        item.tvItemIp.setText(host.ipAddress);
        item.tvDeviceBrand.setText(TextUtils.isEmpty(host.vendor) ? activity.getString(R.string.device_unknown_vendor) : host.vendor);
        item.ivDeviceIcon.setImageResource(deviceRow.online ? android.R.drawable.presence_online : android.R.drawable.presence_invisible);
        // The null check guards equals. A host whose IP matches this device's or the gateway's
        // gets the star; every other row sets it to GONE, so a recycled row never keeps a stale
        // star.
        boolean marked = host.ipAddress != null && (host.ipAddress.equals(ownIp) || host.ipAddress.equals(gatewayIp));
        item.ivItemMarked.setVisibility(marked ? View.VISIBLE : View.GONE);
        // Set on every bind, so a holder bound before setListener picks up the current listener
        // when it is bound again.
        item.getRoot().setOnClickListener(listener);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class DeviceRow {
        final HostInfo host;
        /**
         * The group the host was added from, which picks the presence icon.
         */
        final boolean online;

        DeviceRow(HostInfo host, boolean online) {
            this.host = host;
            this.online = online;
        }
    }
}
