/*
 * Wraps the dialog_wake_on_lan view tree and exposes its MAC address, host address and port fields
 * for code to read and fill. mapBindings fills four slots: the root layout at 0 and three id views
 * at 1 to 3. The constructor then tags the root and marks the binding dirty. executeBindings()
 * clears that mark and writes nothing.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class DialogWakeOnLanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText editHostAddress;
    public final EditText editMacAddress;
    public final EditText editPort;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogWakeOnLanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // collect the layout's views by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editHostAddress = (EditText) bindings[2];
        // edit_mac_address is slot 1 and edit_host_address is slot 2, the reverse of their field
        // order.
        this.editMacAddress = (EditText) bindings[1];
        this.editPort = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_mac_address, 1);
        sViewsWithIds.put(R.id.edit_host_address, 2);
        sViewsWithIds.put(R.id.edit_port, 3);
    }

    public static DialogWakeOnLanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if ("layout/dialog_wake_on_lan_0".equals(view.getTag())) {
            return new DialogWakeOnLanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1 is bit 0. No local fields exist, so this bit alone marks the binding dirty.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataFlag;
        synchronized(this) {
                dataFlag = dirtyFlags;
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change sets a dirty bit.
        return false;
    }
}
