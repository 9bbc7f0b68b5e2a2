/*
 * Holds the three text views of the device count layout: Wi-Fi name, online count and total count.
 * They are found by view id under a tagged root. The binding carries no data itself: invalidateAll
 * sets a single dirty bit and schedules a rebind, and executeBindings only clears it.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class WifiDeviceCountLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TextView tvOnlineCount;
    public final TextView tvTotalCount;
    public final TextView tvWifiName;

    static {
        // Maps each id to a slot: name to 1, online to 2, total to 3. Slot 0 is the root, found by
        // its tag.
        sViewIds.put(R.id.tv_wifi_name, 1);
        sViewIds.put(R.id.tv_online_count, 2);
        sViewIds.put(R.id.tv_total_count, 3);
    }

    public WifiDeviceCountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root plus the three id-mapped text views; this count must agree with the
        // map above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared, since the three text views were matched by id
        // rather than by tag.
        this.rootLayout.setTag(null);
        this.tvWifiName = (TextView) bindings[1];
        this.tvOnlineCount = (TextView) bindings[2];
        this.tvTotalCount = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static WifiDeviceCountLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; otherwise it throws with the tag it
        // saw.
        if ("layout/wifi_device_count_layout_0".equals(view.getTag())) {
            return new WifiDeviceCountLayoutBinding(bindingComponent, view);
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
