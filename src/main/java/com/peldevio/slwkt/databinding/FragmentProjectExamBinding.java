/*
 * Keeps typed references to the views of fragment_project_exam: a root ScrollView, a project
 * LinearLayout with its TextView, and ten other LinearLayouts. No data is bound. The constructor
 * maps the tree by id, clears the root tag and marks one dirty bit, and executeBindings only takes
 * and clears it. setVariable refuses every id and onFieldChange ignores every change. The static
 * factories inflate the layout or check a view's layout tag before building the binding.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for fragment_project_exam, the exams tab: the current project and the entries. No variables are declared.
 */
public class FragmentProjectExamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 12, so the count is 13.
        sViewsWithIds.put(R.id.ll_project, 1);
        sViewsWithIds.put(R.id.tv_project, 2);
        sViewsWithIds.put(R.id.ll_exam, 3);
        sViewsWithIds.put(R.id.ll_mock_exam, 4);
        sViewsWithIds.put(R.id.ll_formal_exam, 5);
        sViewsWithIds.put(R.id.ll_exercise, 6);
        sViewsWithIds.put(R.id.ll_course, 7);
        sViewsWithIds.put(R.id.ll_special, 8);
        sViewsWithIds.put(R.id.ll_collect, 9);
        sViewsWithIds.put(R.id.ll_error, 10);
        sViewsWithIds.put(R.id.ll_grade, 11);
        sViewsWithIds.put(R.id.ll_rank, 12);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llCourse;
    @NonNull
    public final LinearLayout llError;
    @NonNull
    public final LinearLayout llExam;
    @NonNull
    public final LinearLayout llExercise;
    @NonNull
    public final LinearLayout llFormalExam;
    @NonNull
    public final LinearLayout llGrade;
    @NonNull
    public final LinearLayout llMockExam;
    @NonNull
    public final LinearLayout llProject;
    @NonNull
    public final LinearLayout llRank;
    @NonNull
    public final LinearLayout llSpecial;
    /**
     * The root is private, and only its tag is cleared.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * This binding never writes tvProject's text.
     */
    @NonNull
    public final TextView tvProject;

    public FragmentProjectExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are registered.
        super(bindingComponent, root, 0);
        // Each cast below must match the view type at that slot in the layout. A mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llCollect = (LinearLayout) bindings[9];
        this.llCourse = (LinearLayout) bindings[7];
        this.llError = (LinearLayout) bindings[10];
        this.llExam = (LinearLayout) bindings[3];
        this.llExercise = (LinearLayout) bindings[6];
        this.llFormalExam = (LinearLayout) bindings[5];
        this.llGrade = (LinearLayout) bindings[11];
        this.llMockExam = (LinearLayout) bindings[4];
        this.llProject = (LinearLayout) bindings[1];
        this.llRank = (LinearLayout) bindings[12];
        this.llSpecial = (LinearLayout) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProject = (TextView) bindings[2];
        setRootTag(root);
        // Leaves one dirty bit and requests a rebind, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 replaces whatever was pending. No bit is tested later, so the value only feeds
            // hasPendingBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock shared with invalidateAll and executeBindings.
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
        // Case 0 and the fall-through both return false, so no change ever triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the eleven LinearLayouts and tvProject are left untouched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentProjectExamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectExamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The compiler-inserted cast throws if this layout maps to another binding class.
		return android.databinding.DataBindingUtil.<FragmentProjectExamBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_project_exam, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentProjectExamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectExamBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflated without a parent, so the root's layout params are not resolved against a
		// container.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_project_exam, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentProjectExamBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectExamBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Any tag other than this layout's marker, null included, throws a RuntimeException.
		if (!"layout/fragment_project_exam_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentProjectExamBinding(bindingComponent, view);
	}
}
