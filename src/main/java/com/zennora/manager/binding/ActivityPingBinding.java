/*
 * Binds the activity_ping layout: a LinearLayout root holding the included title bar, a host
 * input, a progress bar, a ping button, a tip text and a scrollable result container. mapBindings
 * fills eight slots, with the root in 0, the title binding in 1 and the six views found by id in 2
 * to 7. Unlike the other bindings here, it passes 0 observable fields to its parent. Its binding
 * work is limited to forwarding invalidation and execution to the title binding.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.manager.R;

public class ActivityPingBinding extends ViewDataBinding {
    /**
     * Eight slots: the root, the title binding and six views found by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding toolbarLayout;
    public final AutoCompleteTextView hostInput;
    public final ProgressBar progressBar;
    public final Button pingButton;
    public final TextView tipView;
    public final ScrollView resultScrollView;
    public final LinearLayout resultContainer;

    static {
        // The include sits under the root, slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.host_input, 2);
        sViewIds.put(R.id.progress_bar, 3);
        sViewIds.put(R.id.ping_button, 4);
        sViewIds.put(R.id.tip_view, 5);
        sViewIds.put(R.id.result_scroll_view, 6);
        // The result container is slot 7, the last index mapBindings fills; these numbers must
        // match the casts in the constructor.
        sViewIds.put(R.id.result_container, 7);
    }

    public ActivityPingBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields the parent tracks for this binding;
        // here there are none.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        // Registers the title binding as a child, so it takes part in this binding's rebinds.
        setContainedBinding(this.toolbarLayout);
        this.hostInput = (AutoCompleteTextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.pingButton = (Button) bindings[4];
        this.tipView = (TextView) bindings[5];
        this.resultScrollView = (ScrollView) bindings[6];
        this.resultContainer = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            this.mDirtyFlags = 1;
        }
        // The title binding is invalidated separately, because mDirtyFlags covers only this
        // layout.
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
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work within this pass.
        executeBindingsOn(this.toolbarLayout);
    }

    public static ActivityPingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check refuses a view from any other layout, or one with no tag, by throwing.
        if ("layout/activity_ping_0".equals(view.getTag())) {
            return new ActivityPingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }
}
