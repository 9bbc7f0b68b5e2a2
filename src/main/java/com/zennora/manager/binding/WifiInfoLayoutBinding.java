/*
 * Binds a single label and value row: the root is found by tag and the two text views by id, into
 * a three-slot array. The binding carries no data of its own, so its dirty flag just records
 * whether a rebind is due. invalidateAll sets it and executeBindings clears it, and a containing
 * binding such as the Wi-Fi detail one drives it through those calls.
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
 * One label and value row (layout/wifi_info_layout_0), included nine times by the Wi-Fi detail and
 * signal screens.
 */
public class WifiInfoLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TextView label;
    public final TextView value;

    static {
        sViewIds = new SparseIntArray();
        // Ids map to slots 1 and 2, leaving slot 0 for the tagged root.
        sViewIds.put(R.id.label, 1);
        sViewIds.put(R.id.value, 2);
    }

    public WifiInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.label = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the text views, matched by id, keep theirs.
        this.rootLayout.setTag(null);
        this.value = (TextView) bindings[2];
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
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static WifiInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/wifi_info_layout_0".equals(view.getTag())) {
            return new WifiInfoLayoutBinding(bindingComponent, view);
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
