/*
 * Binds the activity_speed_test layout: a root LinearLayout, an included title bar binding, a
 * progress LinearLayout and a FrameLayout. The static tables map the layout to four slots, which
 * the constructor casts into fields. invalidateAll, hasPendingBindings and executeBindings share
 * the mDirtyFlags word under the binding's lock and pass each step on to the title binding.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class ActivitySpeedTestBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding toolbarLayout;
    public final FrameLayout fragmentContainer;
    public final LinearLayout progressLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.progress_layout, 2);
        // These ids map to slots 2 and 3; slot 0 is the root and slot 1 the include, so the array
        // built below has length 4.
        sViewIds.put(R.id.fragment_container, 3);
    }

    public ActivitySpeedTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        // Fields are read by slot index, not by the order of registration; progressLayout is slot
        // 2 and fragmentContainer is slot 3.
        this.fragmentContainer = (FrameLayout) bindings[3];
        this.progressLayout = (LinearLayout) bindings[2];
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
            // Read and cleared in one locked block, so a concurrent invalidateAll either lands
            // before the read or leaves a nonzero flag after the clear.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivitySpeedTestBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_speed_test_0".equals(view.getTag())) {
            return new ActivitySpeedTestBinding(bindingComponent, view);
        }
        // A view inflated from another layout, or one with no tag at all, ends here; in the second
        // case the message shows null.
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
