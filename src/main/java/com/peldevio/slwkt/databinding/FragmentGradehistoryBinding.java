/*
 * Turns the fourteen views of fragment_gradehistory into typed fields: the root in slot 0 and
 * thirteen found by id, two of them custom widgets. The constructor gathers them with one
 * mapBindings pass and casts each slot to its field's class. It then tags the root with this
 * binding and marks it dirty. Instances come from the static inflate overloads, or from bind after
 * it checks the root's layout tag. With no expressions declared, the dirty flag only shows whether
 * a bind pass is still due.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.NoScrollListView;
import com.peldevio.slwkt.widget.RingProgressView;

/**
 * Holds the views of fragment_gradehistory, the exam statistics page. No variables are declared.
 */
public class FragmentGradehistoryBinding extends ViewDataBinding {

    /**
     * The layout has no bound include tags, so there is nothing to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slots run up to 13, so the array passed back needs 14
     * entries; a new id needs the next slot and a larger count.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids below take slots 1 to 13, so mapBindings is asked for 14.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.total, 2);
        sViewsWithIds.put(R.id.right_num, 3);
        sViewsWithIds.put(R.id.right_percent, 4);
        sViewsWithIds.put(R.id.worng_num, 5);
        sViewsWithIds.put(R.id.worng_percent, 6);
        sViewsWithIds.put(R.id.nodone_num, 7);
        sViewsWithIds.put(R.id.nodone_percent, 8);
        sViewsWithIds.put(R.id.best_point, 9);
        sViewsWithIds.put(R.id.lv, 10);
        sViewsWithIds.put(R.id.load, 11);
        sViewsWithIds.put(R.id.pb, 12);
        sViewsWithIds.put(R.id.reload, 13);
    }

    /**
     * All bits start set, so a new instance reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView bestPoint;
    @NonNull
    public final LinearLayout load;
    @NonNull
    public final NoScrollListView lv;
    /**
     * Slot 0, the FrameLayout root; callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView nodoneNum;
    @NonNull
    public final TextView nodonePercent;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final RingProgressView progressBar;
    @NonNull
    public final TextView reload;
    @NonNull
    public final TextView rightNum;
    @NonNull
    public final TextView rightPercent;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView worngNum;
    @NonNull
    public final TextView worngPercent;

    /**
     * root must be this layout's root, a FrameLayout, with its layout tag intact. The 0 passed to
     * super means no observable fields are tracked.
     */
    public FragmentGradehistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 14 by slot. For example, reload is the highest slot, 13, and the view
        // with id lv sits in bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Only the index must agree with the id table; the fields are set in name order.
        this.bestPoint = (TextView) bindings[9];
        this.load = (LinearLayout) bindings[11];
        // This cast and the RingProgressView cast below require those exact classes in the layout,
        // or ClassCastException is thrown.
        this.lv = (NoScrollListView) bindings[10];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the marker tag makes a second bind() on this root fail the tag check.
        this.mboundView0.setTag(null);
        this.nodoneNum = (TextView) bindings[7];
        this.nodonePercent = (TextView) bindings[8];
        this.pb = (ProgressBar) bindings[12];
        this.progressBar = (RingProgressView) bindings[1];
        // reload is a TextView here, so the layout must keep a TextView under that id.
        this.reload = (TextView) bindings[13];
        this.rightNum = (TextView) bindings[3];
        this.rightPercent = (TextView) bindings[4];
        this.total = (TextView) bindings[2];
        this.worngNum = (TextView) bindings[5];
        this.worngPercent = (TextView) bindings[6];
        // Saves this binding on the root so DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Moves the flags from all bits set to 1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings so the set and the clear never overlap.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Defers the bind to a later executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still pending; executeBindings sets it to 0.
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
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared atomically. No view is updated, since the layout has no expressions.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentGradehistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentGradehistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates fragment_gradehistory into root and returns the binding; the
		// view is attached only when attachToRoot is true.
		return android.databinding.DataBindingUtil.<FragmentGradehistoryBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_gradehistory, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentGradehistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentGradehistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates as a detached view and passes it to bind, which checks the tag.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_gradehistory, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentGradehistoryBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentGradehistoryBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Only a root still carrying this layout's tag is accepted. A null tag, another layout's
		// tag or an already bound root throws a RuntimeException that shows the tag found.
		if (!"layout/fragment_gradehistory_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentGradehistoryBinding(bindingComponent, view);
	}
}
