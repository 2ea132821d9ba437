/*
 * Collects the views of table_two into typed fields: a FrameLayout root, a
 * PullToRefreshScrollView, two LinearLayouts, a RingProgressView and four TextViews. mapBindings
 * finds them once, using the nine-slot id table. bind checks the root's marker tag before
 * constructing, and the constructor clears that tag and stores the binding on the root. A
 * dirty-flag word guarded by the instance lock is the only mutable state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings zeroes it. No variables or observed fields are
 * declared, so a rebind changes no view.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.RingProgressView;

/**
 * Holds the views of table_two, the practice statistics page. The fragment adds its tiles to ll.
 * No variables are declared.
 */
public class TableTwoBinding extends ViewDataBinding {

    /**
     * Null because there are no included binding layouts, so no slots are reserved for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids below take slots 1 to 8, so mapBindings is asked for 9.
        sViewsWithIds.put(R.id.pull, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.total, 4);
        sViewsWithIds.put(R.id.right_num, 5);
        sViewsWithIds.put(R.id.worng_num, 6);
        sViewsWithIds.put(R.id.nodone_num, 7);
        sViewsWithIds.put(R.id.load, 8);
    }

    /**
     * All bits start set, so a new instance reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout load;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView nodoneNum;
    /**
     * Cast from slot 3; a view with id progress_bar of any other type makes the constructor throw
     * ClassCastException.
     */
    @NonNull
    public final RingProgressView progressBar;
    @NonNull
    public final PullToRefreshScrollView pull;
    @NonNull
    public final TextView rightNum;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView worngNum;

    public TableTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no local fields are observed.
        super(bindingComponent, root, 0);
        // The slots below are read by number, not in id order: ll from 2, load from 8 and the root
        // from 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ll = (LinearLayout) bindings[2];
        this.load = (LinearLayout) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the marker tag makes a second bind() on this root fail the tag check.
        this.mboundView0.setTag(null);
        this.nodoneNum = (TextView) bindings[7];
        this.progressBar = (RingProgressView) bindings[3];
        this.pull = (PullToRefreshScrollView) bindings[1];
        this.rightNum = (TextView) bindings[5];
        this.total = (TextView) bindings[4];
        this.worngNum = (TextView) bindings[6];
        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The pass is scheduled rather than run here, so several invalidations before it runs lead
        // to one executeBindings.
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
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed in one locked step, so an invalidateAll that races with the pass is
            // either taken now or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static TableTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static TableTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates into root and binds in one call; even with attachToRoot false, root is still
		// used to resolve the layout attributes.
		return android.databinding.DataBindingUtil.<TableTwoBinding>inflate(inflater, com.peldevio.slwkt.R.layout.table_two, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static TableTwoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static TableTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// No parent is given, so the root FrameLayout's layout_ attributes produce no
		// LayoutParams.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.table_two, null, false), bindingComponent);
	}
	@NonNull
	public static TableTwoBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static TableTwoBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The tag check stops, before any cast, a view from another layout or a root already bound
		// and so tagless. The message shows the tag found.
		if (!"layout/table_two_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new TableTwoBinding(bindingComponent, view);
	}
}
