/*
 * Binds the activity_traffic_detail layout: a root LinearLayout, an included title bar binding,
 * three TextViews (ssidText, receivedText and sentText), a RecyclerView and an ad container. The
 * constructor casts the seven mapped slots into public fields and links the title binding as
 * contained. The flag methods record only whether a rebind is due. Invalidation, pending checks
 * and execution are forwarded to the title binding, since this layout binds no variables itself.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

/**
 * Holds the views of layout/activity_traffic_detail_0. Slot 0 is the root, 1 the included title,
 * 2 to 6 the ids registered below.
 */
public class ActivityTrafficDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final FrameLayout adContainer;
    public final TextView receivedText;
    public final RecyclerView recyclerView;
    public final TextView sentText;
    public final TextView ssidText;
    public final ViewTitleBinding toolbarLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ssid_text, 2);
        sViewIds.put(R.id.received_text, 3);
        sViewIds.put(R.id.sent_text, 4);
        sViewIds.put(R.id.recycler_view, 5);
        sViewIds.put(R.id.ad_container, 6);
    }

    public ActivityTrafficDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Builds a seven-element array; for example, R.id.recycler_view was registered as 5, so
        // the RecyclerView is bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewIds);
        this.adContainer = (FrameLayout) bindings[6];
        this.receivedText = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; this is the tag that bind checks before
        // construction.
        this.rootLayout.setTag(null);
        this.sentText = (TextView) bindings[4];
        this.ssidText = (TextView) bindings[2];
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // This is the last step, since invalidateAll calls toolbarLayout.invalidateAll.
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
        // Reached only when this binding's own flag is 0; the title binding then decides.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work at once, as part of this binding's pass.
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivityTrafficDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_traffic_detail_0".equals(view.getTag())) {
            return new ActivityTrafficDetailBinding(bindingComponent, view);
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
