/*
 * Wraps the dialog_device_traffic view tree: an icon, a name text, two text buttons and three
 * nested info-row bindings built from the same included layout. mapBindings fills nine slots from
 * the include table and the id table. The rows are attached as children, then invalidateAll()
 * marks this binding and each row dirty. hasPendingBindings() and executeBindings() cover the rows
 * too, in the order row 1, 2, 3, while this binding binds no data of its own.
 */
package com.zennora.manager.binding;

import android.support.v7.widget.CardView;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class DialogDeviceTrafficBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnNo;
    public final TextView btnYes;
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final WifiInfoLayoutBinding wifiInfoRow1;
    public final WifiInfoLayoutBinding wifiInfoRow2;
    public final WifiInfoLayoutBinding wifiInfoRow3;
    private final CardView cardRoot;
    private final LinearLayout layoutRoot;
    private long dirtyFlags = -1;

    public DialogDeviceTrafficBinding(DataBindingComponent bindingComponent, View root) {
        // 3 equals the number of included row bindings.
        super(bindingComponent, root, 3);
        // collect the layout's views and included bindings by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNo = (TextView) bindings[8];
        this.btnYes = (TextView) bindings[7];
        this.wifiInfoRow3 = (WifiInfoLayoutBinding) bindings[4];
        setContainedBinding(this.wifiInfoRow3);
        this.wifiInfoRow2 = (WifiInfoLayoutBinding) bindings[3];
        setContainedBinding(this.wifiInfoRow2);
        this.wifiInfoRow1 = (WifiInfoLayoutBinding) bindings[2];
        // Each row must be assigned before the invalidateAll() below, which calls invalidateAll()
        // on all three.
        setContainedBinding(this.wifiInfoRow1);
        this.ivIcon = (ImageView) bindings[5];
        this.cardRoot = (CardView) bindings[0];
        // Cleared once mapped; setRootTag(root) later ties this binding to the root.
        this.cardRoot.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.tvAppName = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // The view in slot 1 holds three wifi_info_layout includes, bound into slots 2, 3 and 4.
        // These become wifiInfoRow1 to wifiInfoRow3.
        sIncludes.setIncludes(1, new String[]{"wifi_info_layout", "wifi_info_layout", "wifi_info_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_appname, 6);
        sViewsWithIds.put(R.id.btn_yes, 7);
        sViewsWithIds.put(R.id.btn_no, 8);
    }

    public static DialogDeviceTrafficBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException instead of building a binding.
        if ("layout/dialog_device_traffic_0".equals(view.getTag())) {
            return new DialogDeviceTrafficBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 8 is 1 << 3, one bit above bits 0 to 2, which match the three local fields.
                dirtyFlags = 8;
        }
        wifiInfoRow1.invalidateAll();
        wifiInfoRow2.invalidateAll();
        wifiInfoRow3.invalidateAll();
        // Runs after the rows are marked, so the scheduled pass finds them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (wifiInfoRow1.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow2.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow3.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all three rows are clean.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataFlag;
        synchronized(this) {
                dataFlag = dirtyFlags;
                dirtyFlags = 0;
        }
        // Forwards to each row, so its own pending bindings run within this pass.
        executeBindingsOn(wifiInfoRow1);
        executeBindingsOn(wifiInfoRow2);
        executeBindingsOn(wifiInfoRow3);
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
