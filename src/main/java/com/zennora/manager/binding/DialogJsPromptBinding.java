/*
 * Wraps the dialog_js_prompt view tree. Its one named view is the prompt EditText in slot 1, under
 * the root layout in slot 0. The constructor maps both slots, tags the root with this binding and
 * marks it dirty. executeBindings() only clears that mark, so the text field is left for calling
 * code to read and set.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class DialogJsPromptBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText promptEditText;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true before invalidateAll() runs.
     */
    private long dirtyFlags = -1;

    public DialogJsPromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // collect the layout's views by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping; setRootTag(root) then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.promptEditText = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prompt_edit_text, 1);
    }

    public static DialogJsPromptBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if ("layout/dialog_js_prompt_0".equals(view.getTag())) {
            return new DialogJsPromptBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone, since no local fields were declared.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataFlag;
        synchronized(this) {
                dataFlag = dirtyFlags;
                // Reset under the lock, which keeps hasPendingBindings() false until the next
                // invalidateAll().
                dirtyFlags = 0;
        }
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
