/*
 * Keeps typed references to the root LinearLayout, a TabLayout and a ViewPager of
 * fragment_project_detail, and binds no data. The constructor maps the tree into its slots, clears
 * the root's tag, sets the root tag and marks one dirty bit. executeBindings only takes and clears
 * that bit, so hasPendingBindings turns false after the first pass. Generic variable setting is
 * refused and field changes are ignored. The static factories inflate the layout or check a view's
 * layout tag before constructing.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.peldevio.slwkt.R;

/**
 * Binding for fragment_project_detail: the project detail tabs and their pager. No variables
 * are declared.
 */
public class FragmentProjectDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 2, so the count is 3.
        sViewsWithIds.put(R.id.tab_title, 1);
        sViewsWithIds.put(R.id.vp_fragment, 2);
    }

    /**
     * Starts with every bit set; the invalidateAll in the constructor narrows it to 1 at once.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nothing in this binding links the tabs to the pager.
     */
    @NonNull
    public final TabLayout tabTitle;
    @NonNull
    public final ViewPager vpFragment;

    public FragmentProjectDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super registers no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabTitle = (TabLayout) bindings[1];
        this.vpFragment = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than ORing, which is enough because executeBindings tests no bit.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock used by invalidateAll and executeBindings.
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
        // Local field 0 returns false just like the fall-through; with a count of 0 no field is
        // ever registered.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so the mapped views are left as inflated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentProjectDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The type argument makes the compiler insert the cast, so a different binding class for
		// this layout throws ClassCastException here.
		return android.databinding.DataBindingUtil.<FragmentProjectDetailBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_project_detail, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentProjectDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflated without a parent, so no container resolves the root's layout params.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_project_detail, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentProjectDetailBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentProjectDetailBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// A missing or foreign tag throws before the constructor runs.
		if (!"layout/fragment_project_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentProjectDetailBinding(bindingComponent, view);
	}
}
