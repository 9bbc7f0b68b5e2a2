/*
 * Binds the activity_splash layout: a root FrameLayout holding an ad container and a skip text.
 * With no included layouts and no variables, the dirty flag is all the state it has. invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Null because the layout includes nothing; mapBindings then works only from tags and the ids
     * below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;
    public final FrameLayout adContainer;
    public final TextView skipText;

    static {
        sViewIds.put(R.id.ad_container, 1);
        sViewIds.put(R.id.skip_text, 2);
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root, 1 the ad container and 2 the skip text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adContainer = (FrameLayout) bindings[1];
        this.skipText = (TextView) bindings[2];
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
            // Unlike the bindings with a title include, the answer rests on this flag alone.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBinding(bindingComponent, view);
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
