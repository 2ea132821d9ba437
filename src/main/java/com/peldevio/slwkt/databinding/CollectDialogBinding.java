/*
 * Wraps an inflated collect_dialog view tree so callers can reach its confirm view through a typed
 * field instead of a lookup. Every inflate overload ends in the constructor, either through
 * DataBindingUtil or through bind, which first checks the root's layout tag. The constructor maps
 * the views by id, attaches itself to the root and marks the binding dirty. With nothing to bind,
 * executeBindings only clears that dirty state.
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
 * Holds the views of collect_dialog, the hint shown after the first collect. No variables are declared.
 */
public class CollectDialogBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * roots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids below take slots 1 to 1, so mapBindings is asked for 2.
        sViewsWithIds.put(R.id.sure, 1);
    }

    /**
     * All bits start set, so a new instance reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView sure;

    public CollectDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree once and returns a two-element array: index 0 holds the root and
        // index 1 the view whose id is R.id.sure, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag makes a second bind() on this root fail the tag check.
        this.mboundView0.setTag(null);
        this.sure = (TextView) bindings[1];
        // Stores this binding on the root so the data binding library can find it again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the all-ones start value to 1. Either way hasPendingBindings stays true until
     * executeBindings sets 0, and requestRebind asks the library to run that pass later rather
     * than inline.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the same lock that invalidateAll writes them with, so the
     * two never interleave mid-update.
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
	public static CollectDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CollectDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<CollectDialogBinding>inflate(inflater, com.peldevio.slwkt.R.layout.collect_dialog, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static CollectDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CollectDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with a null parent, so the root is not attached anywhere, and hands it to bind
		// for the tag check.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.collect_dialog, null, false), bindingComponent);
	}
	@NonNull
	public static CollectDialogBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CollectDialogBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Only a root whose tag equals this exact marker is accepted. A root from another layout,
		// or one whose tag is null, fails equals, and the message shows that tag, for example
		// "view:null".
		if (!"layout/collect_dialog_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CollectDialogBinding(bindingComponent, view);
	}
}
