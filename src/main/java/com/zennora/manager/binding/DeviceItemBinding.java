/*
 * Binds one device row. The constructor walks the inflated row, places each id-tagged view into a
 * nine-slot array by the numbers in sViewIds, and exposes them as public fields for callers to
 * fill in. No variables or observed fields are declared, so the flag handling only tracks whether
 * a rebind was requested: invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class DeviceItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, every bit set, so a fresh binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivDeviceIcon;
    public final ImageView ivItemMarked;
    public final LinearLayout llDeviceName;
    public final LinearLayout llIpAddress;
    public final LinearLayout llItemBrand;
    public final TextView tvDeviceBrand;
    public final TextView tvItemDeviceName;
    public final TextView tvItemIp;

    static {
        sViewIds.put(R.id.iv_device_icon, 1);
        sViewIds.put(R.id.ll_item_brand, 2);
        sViewIds.put(R.id.tv_device_brand, 3);
        sViewIds.put(R.id.iv_item_marked, 4);
        sViewIds.put(R.id.ll_device_name, 5);
        sViewIds.put(R.id.tv_item_device_name, 6);
        sViewIds.put(R.id.ll_ip_address, 7);
        sViewIds.put(R.id.tv_item_ip, 8);
    }

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root and 1 to 8 are the ids in sViewIds, e.g. tv_item_ip at 8
        // becomes tvItemIp.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewIds);
        this.ivDeviceIcon = (ImageView) bindings[1];
        this.ivItemMarked = (ImageView) bindings[4];
        this.llDeviceName = (LinearLayout) bindings[5];
        this.llIpAddress = (LinearLayout) bindings[7];
        this.llItemBrand = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once read; calling bind on this view again then fails the tag
        // check and throws.
        this.rootLayout.setTag(null);
        this.tvDeviceBrand = (TextView) bindings[3];
        this.tvItemDeviceName = (TextView) bindings[6];
        this.tvItemIp = (TextView) bindings[8];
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags atomically with respect to invalidateAll; a request arriving
        // after this block leaves the flag set for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DeviceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_device_0".equals(view.getTag())) {
            return new DeviceItemBinding(bindingComponent, view);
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
