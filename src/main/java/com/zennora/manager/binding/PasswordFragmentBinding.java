/*
 * Binds the password screen: a RelativeLayout root with a notice text, a search view, a title row,
 * a RecyclerView and an ad container, each looked up by id in the constructor and kept as a field.
 * Only a dirty flag is tracked, set by invalidateAll and cleared by executeBindings, because no
 * variables or observed fields are bound.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class PasswordFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; the five ids take slots 1
     * to 5 after the root at 0.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    public final FrameLayout flAdContainer;
    public final LinearLayout llTitle;
    public final RecyclerView rlvPassword;
    public final SearchView svPassword;
    public final TextView tvPasswordNotice;

    static {
        sViewIds.put(R.id.tv_password_notice, 1);
        sViewIds.put(R.id.sv_password, 2);
        sViewIds.put(R.id.ll_title, 3);
        sViewIds.put(R.id.rlv_password, 4);
        sViewIds.put(R.id.fl_ad_container, 5);
    }

    public PasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots in total; the RecyclerView in slot 4 is only held as a reference here, and
        // this class sets no adapter on it.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.flAdContainer = (FrameLayout) bindings[5];
        this.llTitle = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlvPassword = (RecyclerView) bindings[4];
        this.svPassword = (SearchView) bindings[2];
        this.tvPasswordNotice = (TextView) bindings[1];
        setRootTag(root);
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PasswordFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root; a view from any other layout throws instead
        // of binding.
        if ("layout/fragment_password_0".equals(view.getTag())) {
            return new PasswordFragmentBinding(bindingComponent, view);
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
