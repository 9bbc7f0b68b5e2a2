/*
 * Wraps the dialog_ping_setting view tree and exposes five EditText fields for ping options, none
 * of them bound to data. mapBindings fills six slots: the root layout at 0 and the five id views
 * at 1 to 5. The constructor casts each slot to its field. invalidateAll() then sets a single
 * dirty bit and schedules executeBindings(), which only clears it.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class DialogPingSettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText editPacketSize;
    public final EditText editPingCount;
    public final EditText editPingsInterval;
    public final EditText editPortTimeout;
    public final EditText editTimeToLive;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogPingSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // collect the layout's views by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are read out of slot order. Each index follows the id table, not the order the
        // fields are declared in.
        this.editPacketSize = (EditText) bindings[3];
        this.editPingCount = (EditText) bindings[1];
        this.editPingsInterval = (EditText) bindings[5];
        this.editPortTimeout = (EditText) bindings[2];
        this.editTimeToLive = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping; setRootTag(root) then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indices in the constructor. Every slot holds
        // an EditText, so a mismatch fills the wrong field without any error.
        sViewsWithIds.put(R.id.edit_ping_count, 1);
        sViewsWithIds.put(R.id.edit_port_timeout, 2);
        sViewsWithIds.put(R.id.edit_packet_size, 3);
        sViewsWithIds.put(R.id.edit_time_to_live, 4);
        sViewsWithIds.put(R.id.edit_pings_interval, 5);
    }

    public static DialogPingSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if ("layout/dialog_ping_setting_0".equals(view.getTag())) {
            return new DialogPingSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1 is bit 0, the only flag when there are no local fields.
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
                // Reset in the same locked step as the read, so hasPendingBindings() sees either
                // the old bits or zero.
                dirtyFlags = 0;
        }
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
