/*
 * Captures the root of admindept_fragment, its two LinearLayouts and its ListView as typed fields
 * when constructed, and sets no listener, adapter or content on them. inflate either delegates to
 * DataBindingUtil or inflates without a parent and calls bind, whose tag check rejects views from
 * any other layout. invalidateAll sets a dirty-flag word guarded by the instance lock and
 * executeBindings zeroes it. Only hasPendingBindings reads it otherwise.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peldevio.slwkt.R;

/**
 * Binding for admindept_fragment: its own header (back on the left, the user's own department
 * on the right) over the department tree list. No variables are declared.
 */
public class AdmindeptFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3; the constructor reads llLeft from 1, llRight from 2 and lv
     * from 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 3, so the count is 4.
        sViewsWithIds.put(R.id.ll_left, 1);
        sViewsWithIds.put(R.id.ll_right, 2);
        sViewsWithIds.put(R.id.lv, 3);
    }

    /**
     * Starts nonzero, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final ListView lv;
    @NonNull
    private final LinearLayout mboundView0;

    public AdmindeptFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must exceed every slot number in sViewsWithIds, here 3, or the array has no
        // room for lv.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llLeft = (LinearLayout) bindings[1];
        this.llRight = (LinearLayout) bindings[2];
        // lv must be a ListView in the layout; any other type makes this cast throw.
        this.lv = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's marker tag makes any later bind on this view throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass; the pass writes nothing to llLeft, llRight or lv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, as no variable exists to take the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    /**
     * Takes the flags and zeroes them in one locked step, leaving hasPendingBindings false until
     * the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static AdmindeptFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates through DataBindingUtil with the given parent, attach choice and component.
	 */
	@NonNull
	public static AdmindeptFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<AdmindeptFragmentBinding>inflate(inflater, com.peldevio.slwkt.R.layout.admindept_fragment, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static AdmindeptFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and without attaching, then validates and wraps the root through
	 * bind.
	 */
	@NonNull
	public static AdmindeptFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.admindept_fragment, null, false), bindingComponent);
	}
	@NonNull
	public static AdmindeptFragmentBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AdmindeptFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Compares against "layout/admindept_fragment_0"; an untagged view makes equals return
		// false, so the exception text ends with ":null".
		if (!"layout/admindept_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AdmindeptFragmentBinding(bindingComponent, view);
	}
}
