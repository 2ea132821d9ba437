/*
 * Maps the seven views of fragment_person_archive to typed fields: the LinearLayout root and six
 * views found by id. The constructor fills an array from one mapBindings pass, casts each slot to
 * its field's class, tags the root with this binding and requests a first bind. The static inflate
 * overloads and bind create instances, and bind rejects a view whose tag is not this layout's. No
 * expressions are declared, so the flag methods only report whether a bind pass is pending.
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
 * Binding for fragment_person_archive: the pull-to-refresh scroll view with one person's course
 * records under the training or the exercise column titles, and the no-data image. No variables
 * are declared.
 */
public class FragmentPersonArchiveBinding extends ViewDataBinding {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings to place each id-bearing view. The highest slot, 6, must stay under the
     * count of 7 in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 6, so the count is 7.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ll_list_detail, 2);
        sViewsWithIds.put(R.id.ll_train_header, 3);
        sViewsWithIds.put(R.id.ll_exercise_header, 4);
        sViewsWithIds.put(R.id.lv_list_view, 5);
        sViewsWithIds.put(R.id.iv_no_data, 6);
    }

    /**
     * Every bit is set at first, so a pass counts as pending from the start. invalidateAll sets it
     * to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llExerciseHeader;
    @NonNull
    public final LinearLayout llListDetail;
    @NonNull
    public final LinearLayout llTrainHeader;
    @NonNull
    public final NoScrollListView lvListView;
    /**
     * Slot 0, the root; kept private since getRoot returns it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshScrollView scrollView;

    /**
     * root must be this layout's root, a LinearLayout, with its tag still set. The 0 passed to
     * super means no observable fields.
     */
    public FragmentPersonArchiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 7 entries indexed by slot. For example, iv_no_data maps to slot 6, so ivNoData
        // comes from bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivNoData = (ImageView) bindings[6];
        this.llExerciseHeader = (LinearLayout) bindings[4];
        this.llListDetail = (LinearLayout) bindings[2];
        this.llTrainHeader = (LinearLayout) bindings[3];
        // This cast and the PullToRefreshScrollView cast below throw ClassCastException if the
        // layout uses other classes at those ids.
        this.lvListView = (NoScrollListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag means a second bind on this root throws rather than creating
        // another binding.
        this.mboundView0.setTag(null);
        this.scrollView = (PullToRefreshScrollView) bindings[1];
        // Ties this binding to the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Marks the binding dirty and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot interleave with the clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id gets false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step; no view is updated afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentPersonArchiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentPersonArchiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The library inflates fragment_person_archive into root, attaching only when attachToRoot
		// is true, and returns this binding.
		return android.databinding.DataBindingUtil.<FragmentPersonArchiveBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_person_archive, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentPersonArchiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentPersonArchiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, then runs the tag check in bind before the constructor.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_person_archive, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentPersonArchiveBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentPersonArchiveBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Anything other than this exact tag, including the null left on an already bound root,
		// throws with the tag found in the message.
		if (!"layout/fragment_person_archive_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentPersonArchiveBinding(bindingComponent, view);
	}
}
