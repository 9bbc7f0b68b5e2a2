/*
 * Ties the Wi-Fi detail screen's views to one binding that owns ten nested bindings: the title and
 * the nine rows. The constructor maps thirteen slots, registers each nested binding as contained,
 * then marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each walk the
 * same ten children in the same order, so a new child must be added to all of them, to the
 * constructor and to the include table. Only the nested bindings do work on a rebind; this class
 * itself binds no data.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

/**
 * Holds the views of layout/activity_wifi_detail_0. Slot 0 is the root, 1 the included title,
 * 2 the SSID text, 3 the container of the nine rows and 4 to 12 the rows, in the order host,
 * gateway, channel, DNS 1, DNS 2, BSSID, subnet mask, broadcast address, frequency.
 */
public class WiFiDetailBinding extends ViewDataBinding {
    /**
     * Room for thirteen slots; only slots 0 and 3 hold includes, filled in the static block.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private final LinearLayout rowsLayout;
    private long mDirtyFlags = -1;
    public final TextView ssidText;
    public final ViewTitleBinding toolbarLayout;
    public final WifiInfoLayoutBinding hostRow;
    public final WifiInfoLayoutBinding gatewayRow;
    public final WifiInfoLayoutBinding channelRow;
    public final WifiInfoLayoutBinding dns1Row;
    public final WifiInfoLayoutBinding dns2Row;
    public final WifiInfoLayoutBinding macRow;
    public final WifiInfoLayoutBinding subnetMaskRow;
    public final WifiInfoLayoutBinding broadcastRow;
    public final WifiInfoLayoutBinding frequencyRow;

    static {
        // Slot 0, the root, includes the title layout into slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // The rows are included in the container at slot 3 (tagged binding_3), one per slot.
        sIncludes.setIncludes(3, new String[]{"wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout});
        sViewIds = new SparseIntArray();
        // The SSID text is looked up by its view id and put in slot 2; every other slot comes from
        // a tag or an include.
        sViewIds.put(R.id.ssid_text, 2);
    }

    public WiFiDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        // Returns thirteen entries, and each cast below depends on the slot numbers set in the
        // static block, so changing one means changing the other.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root; setRootTag later attaches
        // this binding to it.
        this.rootLayout.setTag(null);
        this.rowsLayout = (LinearLayout) bindings[3];
        this.rowsLayout.setTag(null);
        this.ssidText = (TextView) bindings[2];
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        // Registers this binding as the title's container, so the title is rebound as part of this
        // screen's pass.
        setContainedBinding(this.toolbarLayout);
        this.hostRow = (WifiInfoLayoutBinding) bindings[4];
        setContainedBinding(this.hostRow);
        this.gatewayRow = (WifiInfoLayoutBinding) bindings[5];
        setContainedBinding(this.gatewayRow);
        this.channelRow = (WifiInfoLayoutBinding) bindings[6];
        setContainedBinding(this.channelRow);
        this.dns1Row = (WifiInfoLayoutBinding) bindings[7];
        setContainedBinding(this.dns1Row);
        this.dns2Row = (WifiInfoLayoutBinding) bindings[8];
        setContainedBinding(this.dns2Row);
        this.macRow = (WifiInfoLayoutBinding) bindings[9];
        setContainedBinding(this.macRow);
        this.subnetMaskRow = (WifiInfoLayoutBinding) bindings[10];
        setContainedBinding(this.subnetMaskRow);
        this.broadcastRow = (WifiInfoLayoutBinding) bindings[11];
        setContainedBinding(this.broadcastRow);
        this.frequencyRow = (WifiInfoLayoutBinding) bindings[12];
        setContainedBinding(this.frequencyRow);
        setRootTag(root);
        // Runs last, after every nested binding is assigned, because invalidateAll dereferences
        // all ten.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Ten included bindings take bits 0 to 9, so 1024 is the full-rebind flag.
            this.mDirtyFlags = 1024;
        }
        // Each child is marked dirty too, so the next pass refreshes every row and not just this
        // binding's own flag.
        this.toolbarLayout.invalidateAll();
        this.hostRow.invalidateAll();
        this.gatewayRow.invalidateAll();
        this.channelRow.invalidateAll();
        this.dns1Row.invalidateAll();
        this.dns2Row.invalidateAll();
        this.macRow.invalidateAll();
        this.subnetMaskRow.invalidateAll();
        this.broadcastRow.invalidateAll();
        this.frequencyRow.invalidateAll();
        // One rebind request covers the whole tree once all the flags are set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then each child in turn, stopping at the first with
            // pending work. False therefore means all eleven flags are clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.hostRow.hasPendingBindings()) {
            return true;
        }
        if (this.gatewayRow.hasPendingBindings()) {
            return true;
        }
        if (this.channelRow.hasPendingBindings()) {
            return true;
        }
        if (this.dns1Row.hasPendingBindings()) {
            return true;
        }
        if (this.dns2Row.hasPendingBindings()) {
            return true;
        }
        if (this.macRow.hasPendingBindings()) {
            return true;
        }
        if (this.subnetMaskRow.hasPendingBindings()) {
            return true;
        }
        if (this.broadcastRow.hasPendingBindings()) {
            return true;
        }
        if (this.frequencyRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so a change made meanwhile sets a fresh flag rather
            // than being wiped.
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now: the title first, then the rows in the order the
        // class comment gives.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.hostRow);
        executeBindingsOn(this.gatewayRow);
        executeBindingsOn(this.channelRow);
        executeBindingsOn(this.dns1Row);
        executeBindingsOn(this.dns2Row);
        executeBindingsOn(this.macRow);
        executeBindingsOn(this.subnetMaskRow);
        executeBindingsOn(this.broadcastRow);
        executeBindingsOn(this.frequencyRow);
    }

    public static WiFiDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, or one with no tag,
        // raises a RuntimeException naming the tag it found.
        if ("layout/activity_wifi_detail_0".equals(view.getTag())) {
            return new WiFiDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
