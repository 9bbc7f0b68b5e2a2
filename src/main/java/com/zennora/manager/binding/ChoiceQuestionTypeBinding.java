package com.zennora.manager.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennora.manager.R;

/**
 * Holds the views of layout/choice_question_type_0. It has no included layouts, so sIncludes stays
 * null and c() looks only at this binding's flags.
 */
public class ChoiceQuestionTypeBinding extends android.databinding.k {
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final ImageView ivQuestion;
    public final ImageView ivSuggestion;
    public final LinearLayout llQuestion;
    public final LinearLayout llSuggestion;
    private long dirtyFlags = -1;

    public ChoiceQuestionTypeBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // collect the layout's views by binding index
        final Object[] os = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.ivQuestion = (ImageView) os[2];
        this.ivSuggestion = (ImageView) os[4];
        this.llQuestion = (LinearLayout) os[1];
        this.llSuggestion = (LinearLayout) os[3];
        a(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_question, 1);
        sViewsWithIds.put(R.id.iv_question, 2);
        sViewsWithIds.put(R.id.ll_suggestion, 3);
        // The id keeps the name iv_suggesition and feeds the ivSuggestion field at slot 4.
        sViewsWithIds.put(R.id.iv_suggesition, 4);
    }

    public static ChoiceQuestionTypeBinding bind(View view, android.databinding.d bindingComponent) {
        if ("layout/choice_question_type_0".equals(view.getTag())) {
            return new ChoiceQuestionTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1 is 1 << 0, matching the 0 passed to super.
                dirtyFlags = 1;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dataFlag;
        synchronized(this) {
                // Read and clear happen in one block, so a flag set after this point survives to
                // the next pass.
                dataFlag = dirtyFlags;
                dirtyFlags = 0;
        }
    }
}
