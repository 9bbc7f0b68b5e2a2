/*
 * Binds a list section header row whose layout holds a single TextView under a FrameLayout root;
 * the constructor maps the two-slot view array and marks the binding dirty, and the flag methods
 * only record and clear rebind requests.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class DeviceListTittleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TextView tvItemDeviceTittle;

    static {
        sViewIds.put(R.id.tv_item_device_tittle, 1);
    }

    public DeviceListTittleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is tv_item_device_tittle from sViewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvItemDeviceTittle = (TextView) bindings[1];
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view carrying this layout's root tag, which the constructor then clears; any
     * other tag, or a null tag, throws with the tag in the message.
     */
    public static DeviceListTittleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_device_list_tittle_0".equals(view.getTag())) {
            return new DeviceListTittleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always false: nothing is observed here, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
