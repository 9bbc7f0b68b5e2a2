/*
 * Binds the activity_setting layout: a root LinearLayout, an included title bar binding and two
 * RelativeLayout rows. mapBindings fills four slots, which the constructor casts into fields.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the binding's
 * lock, and each passes its step on to the title binding.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennora.manager.R;

public class SettingBinding extends ViewDataBinding {
    /**
     * Slots: 0 the root, 1 the included view_title, 2 the policy row and 3 the about-us row.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding viewTitle;
    public final RelativeLayout rlSettingPolicy;
    public final RelativeLayout rlSettingAboutUs;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rl_setting_policy, 2);
        // Slots 2 and 3 follow slot 1 of the include, so the array below has length 4 to hold
        // them.
        sViewIds.put(R.id.rl_setting_about_us, 3);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        this.rlSettingPolicy = (RelativeLayout) bindings[2];
        this.rlSettingAboutUs = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Comes after viewTitle is assigned, since invalidateAll forwards to it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.viewTitle.invalidateAll();
        // Asks for a rebind pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.viewTitle.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
    }

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new SettingBinding(bindingComponent, view);
        }
        // Reached for any other tag, including null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind here.
        return false;
    }
}
