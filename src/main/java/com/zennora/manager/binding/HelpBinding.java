/*
 * Binds the activity_help layout: a root LinearLayout, an included title bar binding and a
 * TextView. mapBindings fills three slots, which the constructor casts into fields. The dirty flag
 * is guarded by the binding's lock, and each flag method passes its step on to the title binding.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class HelpBinding extends ViewDataBinding {
    /**
     * Slots: 0 the root, 1 the included view_title and 2 the help text.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding viewTitle;
    public final TextView tvHelp;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_help, 2);
    }

    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, the view with R.id.tv_help lands in bindings[2] and the title include's
        // binding in bindings[1].
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        this.tvHelp = (TextView) bindings[2];
        setRootTag(root);
        // Comes last, because it calls viewTitle.invalidateAll and that field is only set above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Only reached with this binding's flag at 0, so the title binding alone decides.
        return this.viewTitle.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
    }

    public static HelpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the exception below.
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new HelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled, so a field change never schedules a rebind from here.
        return false;
    }
}
