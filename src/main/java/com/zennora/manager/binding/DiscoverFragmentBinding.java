/*
 * Binds the discover screen: a ScrollView root holding two rows of text entries and an ad
 * container frame, each found by id during construction and exposed as a public field. No
 * variables are bound, so the binding only tracks a dirty flag that invalidateAll sets and
 * executeBindings clears, and callers work on the views directly.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.manager.R;

public class DiscoverFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final ScrollView scrollView;
    private long mDirtyFlags = -1;
    public final FrameLayout flAdContainer;
    public final LinearLayout llLineOne;
    public final LinearLayout llLineTwo;
    public final TextView tvHistory;
    public final TextView tvPing;
    public final TextView tvRouterManager;
    public final TextView tvWakeOnLan;
    public final TextView tvWhois;

    static {
        // Slot numbers set the array order the constructor indexes by; the row containers take
        // slots 1 and 6 and the ad frame takes slot 8.
        sViewIds.put(R.id.lv_line_one, 1);
        sViewIds.put(R.id.tv_router_manager, 2);
        sViewIds.put(R.id.tv_history, 3);
        sViewIds.put(R.id.tv_ping, 4);
        sViewIds.put(R.id.tv_wake_on_lan, 5);
        sViewIds.put(R.id.lv_line_two, 6);
        sViewIds.put(R.id.tv_whois, 7);
        sViewIds.put(R.id.fl_ad_container, 8);
    }

    public DiscoverFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, with 0 being the ScrollView root, which is why bindings[0] is cast to
        // ScrollView below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewIds);
        this.flAdContainer = (FrameLayout) bindings[8];
        this.llLineOne = (LinearLayout) bindings[1];
        this.llLineTwo = (LinearLayout) bindings[6];
        this.scrollView = (ScrollView) bindings[0];
        // Clearing the root's layout tag means a second bind call on this view throws.
        this.scrollView.setTag(null);
        this.tvHistory = (TextView) bindings[3];
        this.tvPing = (TextView) bindings[4];
        this.tvRouterManager = (TextView) bindings[2];
        this.tvWakeOnLan = (TextView) bindings[5];
        this.tvWhois = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues a pass that later runs executeBindings; here that pass only resets mDirtyFlags to
        // 0.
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

    /**
     * Static entry that checks the root tag before constructing; a null tag also fails equals and
     * throws.
     */
    public static DiscoverFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_discover_0".equals(view.getTag())) {
            return new DiscoverFragmentBinding(bindingComponent, view);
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
