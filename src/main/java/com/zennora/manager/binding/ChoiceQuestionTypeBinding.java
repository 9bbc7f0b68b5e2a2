/*
 * Holds the five views of a choice-question layout, found by mapBindings from the root and four
 * view ids. The constructor maps the views and calls invalidateAll(), which sets one dirty bit and
 * schedules executeBindings(). That pass only clears the bit, so the views are never written here
 * and are left for calling code.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennora.manager.R;

/**
 * Holds the views of layout/choice_question_type_0. It has no included layouts, so sIncludes stays
 * null and hasPendingBindings() looks only at this binding's flags.
 */
public class ChoiceQuestionTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final ImageView ivQuestion;
    public final ImageView ivSuggestion;
    public final LinearLayout llQuestion;
    public final LinearLayout llSuggestion;
    private long dirtyFlags = -1;

    public ChoiceQuestionTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields are passed, since nothing observable is bound.
        super(bindingComponent, root, 0);
        // collect the layout's views by binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping; setRootTag(root) then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.ivQuestion = (ImageView) bindings[2];
        this.ivSuggestion = (ImageView) bindings[4];
        this.llQuestion = (LinearLayout) bindings[1];
        this.llSuggestion = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_question, 1);
        sViewsWithIds.put(R.id.iv_question, 2);
        sViewsWithIds.put(R.id.ll_suggestion, 3);
        // iv_suggesition feeds slot 4, which the constructor reads into ivSuggestion.
        sViewsWithIds.put(R.id.iv_suggesition, 4);
    }

    public static ChoiceQuestionTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException.
        if ("layout/choice_question_type_0".equals(view.getTag())) {
            return new ChoiceQuestionTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, bit 0 (value 1) alone stands for the whole binding.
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
                // Its bit survives for the next pass.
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
