/*
 * Wraps the inflated activity_wifi_signal view tree and exposes its views as fields. It also nests
 * one title binding and nine info-row bindings, all built from included layouts. The constructor
 * fills sixteen slots through mapBindings, using the static include table and id table, then marks
 * everything dirty. invalidateAll(), hasPendingBindings() and executeBindings() each handle this
 * binding first and then the ten nested bindings in the same order, so a rebind of the screen also
 * rebinds every row. No data variables are bound here: executeBindings() clears the flags and
 * forwards to the children.
 */
package com.zennora.manager.binding;

import android.support.v7.widget.CardView;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.zennora.manager.R;

public class ActivityWifiSignalBinding extends ViewDataBinding {
    /**
     * Records, for a given layout slot, which included layouts it holds and the binding index each
     * include takes. It is filled in the static block.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout adContainer;
    public final CardView signalCard;
    public final LineChart signalChart;
    public final TextView tvNameSignal;
    public final ViewTitleBinding viewTitle;
    public final WifiInfoLayoutBinding hostRow;
    public final WifiInfoLayoutBinding gatewayRow;
    public final WifiInfoLayoutBinding channelRow;
    public final WifiInfoLayoutBinding dns1Row;
    public final WifiInfoLayoutBinding dns2Row;
    public final WifiInfoLayoutBinding macRow;
    public final WifiInfoLayoutBinding subnetMaskRow;
    public final WifiInfoLayoutBinding broadcastRow;
    public final WifiInfoLayoutBinding frequencyRow;
    private final LinearLayout layoutTop;
    private final LinearLayout layoutBottom;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports true even before invalidateAll() first
     * runs.
     */
    private long dirtyFlags = -1;

    public ActivityWifiSignalBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 passed up equals the count of included bindings here: viewTitle plus the nine
        // rows.
        super(bindingComponent, root, 10);
        // collect the layout's views and included bindings by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) bindings[15];
        this.layoutTop = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from this view. The root gets this binding later,
        // through setRootTag(root).
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.signalCard = (CardView) bindings[12];
        this.signalChart = (LineChart) bindings[14];
        this.tvNameSignal = (TextView) bindings[13];
        this.viewTitle = (ViewTitleBinding) bindings[2];
        // Attaches the included binding as a child of this one. All ten must be assigned before
        // the final invalidateAll(), which calls into every one of them.
        setContainedBinding(this.viewTitle);
        // The rows sit at slots 3 to 11 in the order declared: hostRow at 3, frequencyRow at 11.
        this.subnetMaskRow = (WifiInfoLayoutBinding) bindings[9];
        setContainedBinding(this.subnetMaskRow);
        this.frequencyRow = (WifiInfoLayoutBinding) bindings[11];
        setContainedBinding(this.frequencyRow);
        this.dns2Row = (WifiInfoLayoutBinding) bindings[7];
        setContainedBinding(this.dns2Row);
        this.macRow = (WifiInfoLayoutBinding) bindings[8];
        setContainedBinding(this.macRow);
        this.broadcastRow = (WifiInfoLayoutBinding) bindings[10];
        setContainedBinding(this.broadcastRow);
        this.gatewayRow = (WifiInfoLayoutBinding) bindings[4];
        setContainedBinding(this.gatewayRow);
        this.hostRow = (WifiInfoLayoutBinding) bindings[3];
        setContainedBinding(this.hostRow);
        this.dns1Row = (WifiInfoLayoutBinding) bindings[6];
        setContainedBinding(this.dns1Row);
        this.channelRow = (WifiInfoLayoutBinding) bindings[5];
        setContainedBinding(this.channelRow);
        setRootTag(root);
        // Must come last, because it calls invalidateAll() on every nested binding assigned above.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(16);
        // The view in slot 0 holds one view_title include, which is bound into slot 2.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // The view in slot 1 holds nine wifi_info_layout includes, in slots 3 to 11, one for each
        // row field.
        sIncludes.setIncludes(1, new String[]{"wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout});
        sViewsWithIds = new SparseIntArray();
        // These slots continue from the last included row at 11. Changing one means changing the
        // matching bindings[] cast too.
        sViewsWithIds.put(R.id.signal_card, 12);
        sViewsWithIds.put(R.id.tv_name_signal, 13);
        sViewsWithIds.put(R.id.signal_chart, 14);
        sViewsWithIds.put(R.id.ad_container, 15);
    }

    /**
     * Accepts only a root whose tag reads layout/activity_wifi_signal_0. Any other tag, null
     * included, throws a RuntimeException; a null tag prints as null in the message.
     */
    public static ActivityWifiSignalBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_wifi_signal_0".equals(view.getTag())) {
            return new ActivityWifiSignalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 1 << 10, the bit just above bits 0 to 9. Those lower bits line up with
                // the ten local fields counted in the constructor, so this bit marks the whole
                // binding dirty.
                dirtyFlags = 1024;
        }
        // Each nested binding is marked dirty as well, so the next executeBindings() pass rebinds
        // it.
        viewTitle.invalidateAll();
        hostRow.invalidateAll();
        gatewayRow.invalidateAll();
        channelRow.invalidateAll();
        dns1Row.invalidateAll();
        dns2Row.invalidateAll();
        macRow.invalidateAll();
        subnetMaskRow.invalidateAll();
        broadcastRow.invalidateAll();
        frequencyRow.invalidateAll();
        // Schedules executeBindings() for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first. The children are checked
            // afterwards, without holding it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (hostRow.hasPendingBindings()) {
            return true;
        }
        if (gatewayRow.hasPendingBindings()) {
            return true;
        }
        if (channelRow.hasPendingBindings()) {
            return true;
        }
        if (dns1Row.hasPendingBindings()) {
            return true;
        }
        if (dns2Row.hasPendingBindings()) {
            return true;
        }
        if (macRow.hasPendingBindings()) {
            return true;
        }
        if (subnetMaskRow.hasPendingBindings()) {
            return true;
        }
        if (broadcastRow.hasPendingBindings()) {
            return true;
        }
        if (frequencyRow.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all ten nested bindings have nothing pending.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataFlag;
        synchronized(this) {
                // Reads and clears the flags in one locked step. An invalidateAll() that arrives
                // during the pass then sets fresh bits for the next pass.
                dataFlag = dirtyFlags;
                dirtyFlags = 0;
        }
        // Runs each nested binding's pending work, in the order invalidateAll() marked them.
        executeBindingsOn(viewTitle);
        executeBindingsOn(hostRow);
        executeBindingsOn(gatewayRow);
        executeBindingsOn(channelRow);
        executeBindingsOn(dns1Row);
        executeBindingsOn(dns2Row);
        executeBindingsOn(macRow);
        executeBindingsOn(subnetMaskRow);
        executeBindingsOn(broadcastRow);
        executeBindingsOn(frequencyRow);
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
