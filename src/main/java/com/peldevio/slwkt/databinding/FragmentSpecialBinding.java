/*
 * Gives typed access to the views of fragment_special: four LinearLayout entries, single,
 * doubleSelect, llJudge and easyError, each paired with a TextView. The constructor maps the
 * inflated tree into nine slots, casts each one into its field and calls invalidateAll. There are
 * no variables, so executeBindings only clears the dirty flags and never changes a view. Callers
 * obtain instances through inflate or bind, and bind throws when the view's tag is not this
 * layout's marker.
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
 * Holds the views of fragment_special, the four special practice entries with their counts. No
 * variables are declared.
 */
public class FragmentSpecialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids below take slots 1 to 8, so mapBindings is asked for 9.
        sViewsWithIds.put(R.id.single, 1);
        sViewsWithIds.put(R.id.tv_single, 2);
        sViewsWithIds.put(R.id.double_select, 3);
        sViewsWithIds.put(R.id.tv_double, 4);
        sViewsWithIds.put(R.id.ll_judge, 5);
        sViewsWithIds.put(R.id.tv_judge, 6);
        sViewsWithIds.put(R.id.easy_error, 7);
        sViewsWithIds.put(R.id.tv_esay_error, 8);
    }

    /**
     * All bits start set, so a new instance reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout doubleSelect;
    @NonNull
    public final LinearLayout easyError;
    @NonNull
    public final LinearLayout llJudge;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout single;
    @NonNull
    public final TextView tvDouble;
    @NonNull
    public final TextView tvEsayError;
    @NonNull
    public final TextView tvJudge;
    @NonNull
    public final TextView tvSingle;

    public FragmentSpecialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids. The casts below depend on this numbering; for
        // example, tvSingle reads slot 2 because R.id.tv_single was put at 2, and single reads
        // slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.doubleSelect = (LinearLayout) bindings[3];
        this.easyError = (LinearLayout) bindings[7];
        this.llJudge = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag makes a second bind() on this root fail the tag check.
        this.mboundView0.setTag(null);
        this.single = (LinearLayout) bindings[1];
        this.tvDouble = (TextView) bindings[4];
        this.tvEsayError = (TextView) bindings[8];
        this.tvJudge = (TextView) bindings[6];
        this.tvSingle = (TextView) bindings[2];
        // setRootTag links the root back to this binding. The rebind request comes last, once
        // every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value with 1. Any nonzero value is enough to keep a
            // pass pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, and becomes true again
            // after each invalidateAll.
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
        // No observable fields are registered, since super got 0, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags under the lock completes the
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentSpecialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSpecialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout into root, attaching only if asked, and returns this
		// binding type without a cast.
		return android.databinding.DataBindingUtil.<FragmentSpecialBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_special, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentSpecialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSpecialBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the root's layout_ attributes are not applied against a
		// container, and then runs bind's tag check.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_special, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentSpecialBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSpecialBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// A null tag fails as well, since equals against null returns false, and the exception
		// reports the tag it found.
		if (!"layout/fragment_special_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentSpecialBinding(bindingComponent, view);
	}
}
