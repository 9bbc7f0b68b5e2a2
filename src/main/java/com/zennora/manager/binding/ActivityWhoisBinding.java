/*
 * Binds the activity_whois layout: a root LinearLayout, an included title bar binding and a
 * FrameLayout container. The constructor reads the three slots filled by mapBindings.
 * invalidateAll, hasPendingBindings and executeBindings keep a single dirty flag under the
 * binding's lock and pass each step to the title binding.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class ActivityWhoisBinding extends ViewDataBinding {
    /**
     * Slots: 0 the root, 1 the included view_title and 2 the lv_whois container of the whois
     * fragment.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending; starting at -1 keeps a new binding pending until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    public final ViewTitleBinding toolbarLayout;
    public final FrameLayout lvWhois;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.lv_whois, 2);
    }

    public ActivityWhoisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 3 covers slot 0, the root, through slot 2, from R.id.lv_whois.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.lvWhois = (FrameLayout) bindings[2];
        setRootTag(root);
        // Placed after toolbarLayout is set, because invalidateAll calls into it.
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
            this.mDirtyFlags = 0;
        }
        // Executes the title binding's pending bindings in the same pass, after this binding's
        // flag is cleared.
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivityWhoisBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_whois_0".equals(view.getTag())) {
            return new ActivityWhoisBinding(bindingComponent, view);
        }
        // Thrown for any view whose tag differs, including a null tag.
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
