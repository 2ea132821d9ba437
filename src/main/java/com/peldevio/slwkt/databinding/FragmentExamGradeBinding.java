/*
 * Gives typed fields for the seven views of fragment_exam_grade: the root plus six found by id.
 * One mapBindings pass in the constructor fills an array indexed by slot, and each field is cast
 * from its slot. The root is then tagged with this binding and marked dirty. The static inflate
 * overloads and bind are the entry points, and bind refuses a view without this layout's tag. With
 * nothing declared to bind, the flag methods only report whether a bind pass is still due.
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
 * Holds the views of fragment_exam_grade, the result screen after an exam. No variables are declared.
 */
public class FragmentExamGradeBinding extends ViewDataBinding {

    /**
     * Null: the layout has no bound include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the slot for each id. The highest slot, 6, must stay below the count of 7
     * used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids below take slots 1 to 6, so mapBindings is asked for 7.
        sViewsWithIds.put(R.id.username, 1);
        sViewsWithIds.put(R.id.tv_point, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ll_look_paper, 4);
        sViewsWithIds.put(R.id.ll_look_error, 5);
        sViewsWithIds.put(R.id.ll_again, 6);
    }

    /**
     * All bits start set, so a new instance reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout llAgain;
    @NonNull
    public final LinearLayout llLookError;
    @NonNull
    public final LinearLayout llLookPaper;
    /**
     * Slot 0, the root; private because getRoot already exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView username;

    /**
     * root must be this layout's root with its tag intact, and a LinearLayout for the slot 0 cast.
     * super's 0 means no observable fields.
     */
    public FragmentExamGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 7 indexed by slot. For example, tv_time maps to slot 3, so
        // bindings[3] is the tvTime view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The fields are assigned in name order, not slot order; only each index has to match the
        // id table.
        this.llAgain = (LinearLayout) bindings[6];
        this.llLookError = (LinearLayout) bindings[5];
        this.llLookPaper = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag makes a second bind() on this root fail the tag check.
        this.mboundView0.setTag(null);
        // A layout change that gives tv_point another view class makes this cast throw
        // ClassCastException.
        this.tvPoint = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.username = (TextView) bindings[1];
        // Attaches this binding to the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the flag to 1 and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked against the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flag together; after this hasPendingBindings reports false, and
        // there are no expressions to apply.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentExamGradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentExamGradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates fragment_exam_grade into root and returns this binding,
		// attaching only if attachToRoot is true.
		return android.databinding.DataBindingUtil.<FragmentExamGradeBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_exam_grade, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentExamGradeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentExamGradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, so no parent layout params apply, and then runs the tag check
		// in bind.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_exam_grade, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentExamGradeBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentExamGradeBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The root's tag must equal this string. null, a tag from another layout, or a tag already
		// cleared by a previous binding all throw.
		if (!"layout/fragment_exam_grade_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentExamGradeBinding(bindingComponent, view);
	}
}
