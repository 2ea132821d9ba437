/*
 * Wraps a student_exercise_item view tree as a LinearLayout root plus four TextViews:
 * tv_course_name, tv_question_count, tv_correct_count and tv_error_count, which mapBindings places
 * in slots 1 to 4. bind checks the root's marker tag before the constructor runs, and the
 * constructor clears that tag, so a second bind on the same root throws. The instance lock guards
 * the dirty-flag word that invalidateAll sets, hasPendingBindings tests and executeBindings
 * resets. With no variables or observed fields, no rebind writes to the views.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for student_exercise_item, one course of a person's exercise record. No variables are
 * declared.
 */
public class StudentExerciseItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 4, so the count is 5.
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.tv_question_count, 2);
        sViewsWithIds.put(R.id.tv_correct_count, 3);
        sViewsWithIds.put(R.id.tv_error_count, 4);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCorrectCount;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvErrorCount;
    @NonNull
    public final TextView tvQuestionCount;

    public StudentExerciseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no local fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each field takes its own slot, not the next one in order: tvCorrectCount is slot 3 while
        // tvCourseName is slot 1.
        this.tvCorrectCount = (TextView) bindings[3];
        this.tvCourseName = (TextView) bindings[1];
        this.tvErrorCount = (TextView) bindings[4];
        this.tvQuestionCount = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than -1; any nonzero value counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked together with the writes in invalidateAll and executeBindings, so the value
            // read is current.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen in one locked step, so an invalidateAll that races with
        // this pass is either taken now or left pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static StudentExerciseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static StudentExerciseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<StudentExerciseItemBinding>inflate(inflater, com.peldevio.slwkt.R.layout.student_exercise_item, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static StudentExerciseItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static StudentExerciseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.student_exercise_item, null, false), bindingComponent);
	}
	@NonNull
	public static StudentExerciseItemBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static StudentExerciseItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Checks the marker string on the layout's root. A mismatch throws before any cast, so a
		// wrong view never reaches the constructor.
		if (!"layout/student_exercise_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new StudentExerciseItemBinding(bindingComponent, view);
	}
}
