/*
 * Binds the activity_wake_on_lan layout: a root LinearLayout, an included title bar binding, an
 * EmptyRecyclerView device list, a TextView empty view and an add button. mapBindings fills five
 * slots from the static tables, and the constructor casts them into fields and links the title
 * binding as a contained binding. The dirty flag methods take the binding's lock, and each step
 * also goes to the title binding. No variables are bound, so a rebind changes nothing else.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.view.EmptyRecyclerView;

public class ActivityWakeOnLanBinding extends ViewDataBinding {
    /**
     * Slots: 0 the root, 1 the included view_title, 2 the device list, 3 the empty view and 4 the add
     * button (its android:onClick calls WakeOnLanActivity.onAddClick).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    /**
     * Holds -1 at creation, so hasPendingBindings is true until the first pass; invalidateAll
     * later uses 1 and executeBindings 0.
     */
    private long mDirtyFlags = -1;
    public final ViewTitleBinding toolbarLayout;
    public final EmptyRecyclerView deviceList;
    public final TextView emptyView;
    public final Button btnAddDevice;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.device_list, 2);
        sViewIds.put(R.id.empty_view, 3);
        sViewIds.put(R.id.btn_add_device, 4);
    }

    public ActivityWakeOnLanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 5 must be the highest slot used plus one, here btn_add_device at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        // Ties the title binding to this one so its rebind requests run through this binding.
        setContainedBinding(this.toolbarLayout);
        this.deviceList = (EmptyRecyclerView) bindings[2];
        this.emptyView = (TextView) bindings[3];
        this.btnAddDevice = (Button) bindings[4];
        setRootTag(root);
        // Must follow the field assignments, since invalidateAll calls
        // toolbarLayout.invalidateAll.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is clear, so pending work can only come from the title include.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivityWakeOnLanBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_wake_on_lan_0".equals(view.getTag())) {
            return new ActivityWakeOnLanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; no field here depends on a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
