/*
 * Binds the activity_feedback layout: a root LinearLayout, two included layouts (a title bar and a
 * question-type choice) and an EditText. The constructor casts the four slots from mapBindings
 * into fields and links both include bindings as contained. Each flag method covers both includes,
 * taking the title binding first: invalidateAll invalidates them, hasPendingBindings asks them and
 * executeBindings runs them.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennora.manager.R;

public class FeedbackBinding extends ViewDataBinding {
    /**
     * Slots: 0 the root, 1 the included view_title, 2 the included choice_question_type and 3 the
     * message field. Both includes sit on the root, in that order.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewIds;
    private final LinearLayout rootLayout;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; it starts at -1 so a new binding
     * counts as pending.
     */
    private long mDirtyFlags = -1;
    public final ViewTitleBinding viewTitle;
    public final ChoiceQuestionTypeBinding layoutFeedbackType;
    public final EditText etFeedback;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title", "choice_question_type"}, new int[]{1, 2}, new int[]{R.layout.view_title, R.layout.choice_question_type});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.et_feedback, 3);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        this.layoutFeedbackType = (ChoiceQuestionTypeBinding) bindings[2];
        // Both includes are registered, so rebind requests from either one go through this
        // binding.
        setContainedBinding(this.layoutFeedbackType);
        this.etFeedback = (EditText) bindings[3];
        setRootTag(root);
        // Comes after both include fields are set, because invalidateAll calls invalidateAll on
        // each.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.viewTitle.invalidateAll();
        this.layoutFeedbackType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: when the title binding has pending work, the choice binding is not
        // asked.
        return this.viewTitle.hasPendingBindings() || this.layoutFeedbackType.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
        executeBindingsOn(this.layoutFeedbackType);
    }

    public static FeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag checked is activity_feedback's, so only a root inflated from that layout binds
        // here.
        if ("layout/activity_feedback_0".equals(view.getTag())) {
            return new FeedbackBinding(bindingComponent, view);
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
