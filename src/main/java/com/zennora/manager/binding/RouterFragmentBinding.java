/*
 * Binds the router screen: a RelativeLayout root holding a WebView, a loading page with an image,
 * a failure page inside a ScrollView with a notice text, and a small ad container. The constructor
 * fills an eight-slot array from the view tree and exposes these views as fields. The binding
 * itself writes nothing to the views and only tracks a rebind flag.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.manager.R;

public class RouterFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    public final FrameLayout adSmallContainer;
    public final ImageView ivLoading;
    public final LinearLayout llWebFailPage;
    public final RelativeLayout rlLoadingPage;
    public final ScrollView svWebFailPage;
    public final TextView tvRouterNotice;
    public final WebView webviewRouter;

    static {
        // Slot numbers assigned here are reused as indexes in the constructor, e.g. webview_router
        // at 2 becomes webviewRouter.
        sViewIds.put(R.id.ad_small_container, 1);
        sViewIds.put(R.id.webview_router, 2);
        sViewIds.put(R.id.rl_loading_page, 3);
        sViewIds.put(R.id.iv_loading, 4);
        sViewIds.put(R.id.sv_web_fail_page, 5);
        sViewIds.put(R.id.ll_web_fail_page, 6);
        sViewIds.put(R.id.tv_router_notice, 7);
    }

    public RouterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.adSmallContainer = (FrameLayout) bindings[1];
        this.ivLoading = (ImageView) bindings[4];
        this.llWebFailPage = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag has already been checked by bind; clearing it makes a repeated bind on
        // this view throw.
        this.rootLayout.setTag(null);
        this.rlLoadingPage = (RelativeLayout) bindings[3];
        this.svWebFailPage = (ScrollView) bindings[5];
        this.tvRouterNotice = (TextView) bindings[7];
        this.webviewRouter = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set to 1 before queueing, so hasPendingBindings is true until the queued
        // executeBindings clears it.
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

    public static RouterFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_router_0".equals(view.getTag())) {
            return new RouterFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes any variable id, ignores the value and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
