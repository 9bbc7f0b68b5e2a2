/*
 * Binds the activity_main layout: a DrawerLayout root whose content LinearLayout holds the
 * included title bar, a TabLayout and a ViewPager, with a NavigationView beside it. mapBindings
 * fills six slots. Slot 0 is the drawer, slot 1 the content layout, slot 2 the title binding, and
 * slots 3 to 5 the views found by id. As in the other bindings here, the only binding work is
 * keeping the included title binding in step with this one.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewIds;
    private final LinearLayout contentLayout;
    private long mDirtyFlags = -1;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final TabLayout tabLayout;
    public final ViewTitleBinding toolbarLayout;
    public final ViewPager viewPager;

    static {
        // The include's parent is the content layout in slot 1, not the root, so the include is
        // registered under index 1 and its binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tab_layout, 3);
        sViewIds.put(R.id.view_pager, 4);
        sViewIds.put(R.id.navigation_view, 5);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // The drawer and the content layout were both tagged for mapping; clearing both leaves the
        // drawer's tag free for setRootTag.
        this.contentLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[2];
        setContainedBinding(this.toolbarLayout);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        // The NavigationView is the last slot, 5, matching its entry in sViewIds.
        this.navigationView = (NavigationView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The title binding must be invalidated as well, because mDirtyFlags covers only this layout.
     * requestRebind then schedules executeBindings.
     */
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
        // Also true when only the title binding has work waiting.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work as part of this one, after this binding's flags
        // are reset.
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being bound here; a mismatch throws.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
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
