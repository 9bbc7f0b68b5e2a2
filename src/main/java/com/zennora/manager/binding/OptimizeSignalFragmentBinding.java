/*
 * Binds the signal optimizing screen: a RelativeLayout root with a custom signal strength view and
 * a custom list view, mapped into a three-slot array and exposed as fields. The binding carries no
 * variables, so its flag methods only record that a rebind was requested and clear that record
 * when the rebind runs.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennora.manager.R;
import com.zennora.manager.view.IncludeListView;
import com.zennora.manager.view.SignalStrengthView;

public class OptimizeSignalFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    public final IncludeListView listViewSignalChecking;
    public final SignalStrengthView signalStrengthView;

    static {
        sViewIds.put(R.id.signal_strength_view, 1);
        sViewIds.put(R.id.list_view_signal_checking, 2);
    }

    public OptimizeSignalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 is signal_strength_view and 2 is list_view_signal_checking; the
        // casts below fail if the layout puts a different view type at one of these ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.listViewSignalChecking = (IncludeListView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signalStrengthView = (SignalStrengthView) bindings[1];
        setRootTag(root);
        // Starts the first rebind cycle: mDirtyFlags goes from -1 to 1 and a pass is queued.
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
        // Clears the flag under the lock; with no bound expressions, nothing else is written to
        // the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static OptimizeSignalFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_optimize_signal_0".equals(view.getTag())) {
            return new OptimizeSignalFragmentBinding(bindingComponent, view);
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
