/*
 * Exposes the views of student_train_item, a LinearLayout root with TextViews tv_course_name and
 * tv_study_time, as fields filled once from the 3-slot array that mapBindings returns. The static
 * inflate methods end either in DataBindingUtil's inflate for this layout id or in bind, and bind
 * refuses a view without the layout's marker tag. One dirty-flag word under the instance lock
 * records pending work. executeBindings only resets it, as no variables or observed fields are
 * declared.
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
 * Binding for student_train_item, one course of a person's training record. No variables are
 * declared.
 */
public class StudentTrainItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot for mapBindings; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 2, so the count is 3.
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.tv_study_time, 2);
    }

    /**
     * All bits start set; invalidateAll later uses 1, and only the test against zero matters.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvStudyTime;

    public StudentTrainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view missing from the layout would leave its slot null, and the matching field null
        // too.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Dropping the marker tag after the lookup makes any later bind on this root fail.
        this.mboundView0.setTag(null);
        this.tvCourseName = (TextView) bindings[1];
        this.tvStudyTime = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind does not run executeBindings directly; the library schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, since no variable is declared here.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static StudentTrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static StudentTrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates into root, attaching only when attachToRoot is true, so the
		// root's layout attributes are resolved against that parent.
		return android.databinding.DataBindingUtil.<StudentTrainItemBinding>inflate(inflater, com.peldevio.slwkt.R.layout.student_train_item, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static StudentTrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static StudentTrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.student_train_item, null, false), bindingComponent);
	}
	@NonNull
	public static StudentTrainItemBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static StudentTrainItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/student_train_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new StudentTrainItemBinding(bindingComponent, view);
	}
}
