/*
 * Exposes four id-mapped views of fragment_project_list as final fields and keeps the root
 * LinearLayout private. Nothing is bound to data. The constructor maps the tree by id, clears the
 * root tag and marks one dirty bit, and executeBindings only takes and clears it. setVariable
 * refuses every id and onFieldChange ignores every change. The static factories inflate the layout
 * or check a view's layout tag before building the binding.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldevio.slwkt.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.peldevio.slwkt.widget.NoScrollListView;

/**
 * Binding for fragment_project_list: own header, the pull-to-refresh scroll view with the project
 * list and the no-data image. No variables are declared.
 */
public class FragmentProjectListBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 4, so the count is 5.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.lv_list_view, 3);
        sViewsWithIds.put(R.id.iv_no_data, 4);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final NoScrollListView lvListView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshScrollView scrollView;

    public FragmentProjectListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are registered.
        super(bindingComponent, root, 0);
        // The casts below must match the view types at those slots in the layout, or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivNoData = (ImageView) bindings[4];
        this.llHeader = (LinearLayout) bindings[1];
        this.lvListView = (NoScrollListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (PullToRefreshScrollView) bindings[2];
        setRootTag(root);
        // Leaves one dirty bit and requests a rebind, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than ORing; no bit is tested later, so only hasPendingBindings
            // reads it.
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
	public static FragmentProjectListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The compiler-inserted cast throws if this layout maps to another binding class.
		return android.databinding.DataBindingUtil.<FragmentProjectListBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_project_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentProjectListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflated without a parent, so no container resolves the root's layout params.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_project_list, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentProjectListBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectListBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Any tag other than this layout's marker, null included, throws a RuntimeException.
		if (!"layout/fragment_project_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentProjectListBinding(bindingComponent, view);
	}
}
