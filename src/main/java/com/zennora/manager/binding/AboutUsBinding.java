/*
 * Binds the about screen's inflated layout to typed view fields. The constructor maps the tagged
 * view tree into an array and keeps the root, an included title layout's binding and a version
 * TextView, then marks everything dirty. The included binding is linked as a child, so
 * invalidation, the pending check and execution are passed on to it after this binding handles its
 * own flag.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class AboutUsBinding extends ViewDataBinding {
    /**
     * Three binding slots; the include sits inside slot 0, the root, and its binding fills slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding viewTitle;
    public final TextView tvVersion;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_version, 2);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots follow sIncludes and sViewIds: 0 is the root, 1 the title binding, 2 tv_version; a
        // view of another type at a slot fails the cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag checked by bind, so a second bind on the same view throws.
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        this.tvVersion = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.viewTitle.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_about_us_0".equals(view.getTag())) {
            return new AboutUsBinding(bindingComponent, view);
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
