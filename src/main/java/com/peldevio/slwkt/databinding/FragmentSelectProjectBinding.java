/*
 * Gives typed access to the views of fragment_select_project: a ListView, an empty-state TextView
 * and the FrameLayout root. The constructor maps the inflated tree into three slots, assigns the
 * fields and calls invalidateAll. There are no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flags. The static inflate overloads create the views and
 * then bind them, and bind throws when the view's tag is not this layout's marker.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for fragment_select_project, the list of ongoing projects. No variables are declared.
 */
public class FragmentSelectProjectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 2, so the count is 3.
        sViewsWithIds.put(R.id.lv, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    /**
     * All bits start set, so a fresh instance reports pending bindings. invalidateAll in the
     * constructor then replaces this value with 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ListView lv;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvEmpty;

    public FragmentSelectProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array indexes follow the id table: 1 is lv, 2 is tv_empty and 0 is the root, which
        // is cast to FrameLayout below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lv = (ListView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's plain tag makes a second bind() on it fail the marker check.
        this.mboundView0.setTag(null);
        this.tvEmpty = (TextView) bindings[2];
        setRootTag(root);
        // The first pass is requested only after all three fields are assigned.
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
            // Returns true from construction until a pass has run, and again after each
            // invalidateAll.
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
        // Both paths return false, so no field change ever asks for a rebind.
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
            // Zeroing the flags is all this pass does; afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentSelectProjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSelectProjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
		// returns this binding type directly.
		return android.databinding.DataBindingUtil.<FragmentSelectProjectBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_select_project, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentSelectProjectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSelectProjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and then checks the marker tag through bind.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_select_project, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentSelectProjectBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSelectProjectBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// A missing tag or another layout's tag throws here, and the message carries the actual
		// tag value.
		if (!"layout/fragment_select_project_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentSelectProjectBinding(bindingComponent, view);
	}
}
