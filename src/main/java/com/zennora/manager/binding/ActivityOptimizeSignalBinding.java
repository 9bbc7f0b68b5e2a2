package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class ActivityOptimizeSignalBinding extends ViewDataBinding {
    /**
     * Slots: 0 is the root layout, 1 the included view_title binding, then the ids registered
     * below. The mapBindings call is sized to match.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding toolbarLayout;
    public final FrameLayout fragmentContainer;

    static {
        // The include sits on slot 0, the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.fragment_container, 2);
    }

    public ActivityOptimizeSignalBinding(DataBindingComponent bindingComponent, View root) {
        // The included binding counts as one observed field, so the full-rebind flag is 2.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Pending work in the included title binding also counts.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivityOptimizeSignalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, throws.
        if ("layout/activity_optimize_signal_0".equals(view.getTag())) {
            return new ActivityOptimizeSignalBinding(bindingComponent, view);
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
