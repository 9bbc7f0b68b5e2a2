/*
 * Binds the views of the activity_router_manager layout: a root LinearLayout, an included title
 * bar binding, a TabLayout and a ViewPager. The static tables tell mapBindings which slot each
 * view fills, and the constructor casts those slots into public fields. The flag methods only
 * track whether a rebind is due and pass each step on to the title binding.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class ActivityRouterManagerBinding extends ViewDataBinding {
    /**
     * Four slots in all; the entry for slot 0, the root, says slot 1 holds an included view_title
     * layout.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, all bits set, so a new binding reports pending work until its first
     * executeBindings; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;
    public final ViewTitleBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tab_layout, 2);
        sViewIds.put(R.id.view_pager, 3);
    }

    public ActivityRouterManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a four-element array by slot, so the view with id R.id.view_pager ends up in
        // bindings[3] and the view_title include's binding in bindings[1].
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Must come after every field is set, since it calls toolbarLayout.invalidateAll.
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

    public static ActivityRouterManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_router_manager_0".equals(view.getTag())) {
            return new ActivityRouterManagerBinding(bindingComponent, view);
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
