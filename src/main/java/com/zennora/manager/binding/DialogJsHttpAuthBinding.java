/*
 * Wraps the dialog_js_http_auth view tree and exposes a tip text plus user name and password
 * fields for code to read and fill. Four slots are mapped: the root layout at 0 and three id views
 * at 1 to 3. The dirty flag only tracks that a rebind is due; executeBindings() clears it and
 * writes nothing to the views.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

public class DialogJsHttpAuthBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText editPwd;
    public final EditText editUserName;
    public final TextView tvHttpTip;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogJsHttpAuthBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields exist, so 0 is passed.
        super(bindingComponent, root, 0);
        // collect the layout's views by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editPwd = (EditText) bindings[3];
        this.editUserName = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping; setRootTag(root) then links this binding to the root.
        this.rootLayout.setTag(null);
        this.tvHttpTip = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_http_tip, 1);
        sViewsWithIds.put(R.id.edit_user_name, 2);
        // The slot numbers here are the bindings[] indices read in the constructor: editUserName
        // comes from 2 and editPwd from 3.
        sViewsWithIds.put(R.id.edit_pwd, 3);
    }

    public static DialogJsHttpAuthBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if ("layout/dialog_js_http_auth_0".equals(view.getTag())) {
            return new DialogJsHttpAuthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1 is 1 << 0, and hasPendingBindings() stays true until executeBindings() clears it.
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
                // Read and reset in one locked step, so a concurrent invalidateAll() is not lost.
                dataFlag = dirtyFlags;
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
