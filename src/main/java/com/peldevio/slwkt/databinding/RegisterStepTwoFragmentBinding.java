/*
 * Binds register_step_two_fragment and exposes its four EditTexts, two CheckBoxes and two
 * TextViews as fields. bind accepts only a view tagged with this layout's marker, and both inflate
 * routes end in the constructor. The constructor asks mapBindings for 9 slots, with the root at 0
 * and the eight id'd views at 1 to 8 in the order of the static block. It then casts each slot,
 * clears the root's marker and stores the binding on the root. The only shared state is the dirty
 * flag under the instance lock; invalidateAll sets it and executeBindings clears it without
 * changing any view.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for register_step_two_fragment: the account (the phone from step one), name, passwords,
 * gender pair, unit picker and commit button. No variables are declared.
 */
public class RegisterStepTwoFragmentBinding extends ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table; the constructor reads bindings at these same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 8, so the count is 9.
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_sure_password, 4);
        sViewsWithIds.put(R.id.cb_man, 5);
        sViewsWithIds.put(R.id.cb_woman, 6);
        sViewsWithIds.put(R.id.tv_dept, 7);
        // commit takes the last slot, 8, which is why the array is sized 9.
        sViewsWithIds.put(R.id.commit, 8);
    }

    /**
     * Begins with all bits set, so the new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final CheckBox cbMan;
    @NonNull
    public final CheckBox cbWoman;
    @NonNull
    public final TextView commit;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etSurePassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDept;

    public RegisterStepTwoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The fields below are assigned in name order, not slot order, so each index must be
        // checked against the static block when views change.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Nothing in this class ties cbMan to cbWoman; checking one does not clear the other here.
        this.cbMan = (CheckBox) bindings[5];
        this.cbWoman = (CheckBox) bindings[6];
        // commit is a TextView, not a Button; the cast follows the layout's type.
        this.commit = (TextView) bindings[8];
        this.etName = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.etSurePassword = (EditText) bindings[4];
        // Slot 1 is et_username.
        this.etUsername = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag is cleared, so bind will reject this root from now on.
        this.mboundView0.setTag(null);
        this.tvDept = (TextView) bindings[7];
        // Records this binding on the root view.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Issued after the synchronized block, so the lock covers only the assignment.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any flag bit is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false on every path, so no field change schedules a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear share one lock, so an invalidateAll on another thread is
            // applied either now or on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static RegisterStepTwoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static RegisterStepTwoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout under root and creates this binding through its
		// mapper.
		return android.databinding.DataBindingUtil.<RegisterStepTwoFragmentBinding>inflate(inflater, com.peldevio.slwkt.R.layout.register_step_two_fragment, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static RegisterStepTwoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static RegisterStepTwoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, then checks the marker tag in bind.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.register_step_two_fragment, null, false), bindingComponent);
	}
	@NonNull
	public static RegisterStepTwoFragmentBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static RegisterStepTwoFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// A view from any other layout lacks this tag and fails here.
		if (!"layout/register_step_two_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RegisterStepTwoFragmentBinding(bindingComponent, view);
	}
}
