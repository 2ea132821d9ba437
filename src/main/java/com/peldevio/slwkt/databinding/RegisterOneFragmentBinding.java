/*
 * Binds register_one_fragment, giving callers the phone and code EditTexts and the two clickable
 * TextViews as fields. bind checks the root's marker tag before building; inflate either uses
 * DataBindingUtil with a parent or inflates detached and calls bind. The constructor fills slots 0
 * to 4 with mapBindings, casts each slot, clears the root's marker and registers the binding on
 * the root. A single dirty flag, read and written under the instance lock, is the only state, and
 * executeBindings sets no view because the layout has no expressions.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for register_one_fragment: phone number, SMS code and the two buttons. No variables
 * are declared.
 */
public class RegisterOneFragmentBinding extends ViewDataBinding {

    /**
     * Null, since no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id; the constructor reads the array at these same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 4, so the count is 5.
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.et_sms, 2);
        sViewsWithIds.put(R.id.tv_sms, 3);
        sViewsWithIds.put(R.id.commit, 4);
    }

    /**
     * All bits set at first, so the binding reports pending work until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView commit;
    @NonNull
    public final EditText etSms;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView tvSms;

    public RegisterOneFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 5 slots: the root at 0, phone at 1, et_sms at 2, tv_sms at 3 and commit at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commit = (TextView) bindings[4];
        // Throws ClassCastException if et_sms is not an EditText in the layout.
        this.etSms = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the marker tag keeps bind from wrapping this root a second time.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[1];
        this.tvSms = (TextView) bindings[3];
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released, so only the flag write is synchronized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables every id is refused, and false tells the caller so.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both branches return false; no observed field exists to trigger a rebind.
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
            // The read and the reset happen under one lock, so an invalidateAll racing with this
            // is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static RegisterOneFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static RegisterOneFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates under root, attaching only if attachToRoot is true, and builds
		// this binding through its mapper.
		return android.databinding.DataBindingUtil.<RegisterOneFragmentBinding>inflate(inflater, com.peldevio.slwkt.R.layout.register_one_fragment, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static RegisterOneFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static RegisterOneFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates detached, with no parent layout params, then validates the view through bind.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.register_one_fragment, null, false), bindingComponent);
	}
	@NonNull
	public static RegisterOneFragmentBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static RegisterOneFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Only the root of a freshly inflated register_one_fragment carries this tag; anything
		// else throws.
		if (!"layout/register_one_fragment_0".equals(view.getTag())) {
			// The message shows the tag that was found, or null.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RegisterOneFragmentBinding(bindingComponent, view);
	}
}
