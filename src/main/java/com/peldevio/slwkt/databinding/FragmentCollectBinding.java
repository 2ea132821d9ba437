/*
 * Gives typed fields for the views of the fragment_collect layout, so callers reach them without
 * searching the tree. The constructor walks the inflated tree once with mapBindings, using
 * sViewsWithIds to put each view in its slot. It then casts each slot to its field, tags the root
 * with this binding and marks it dirty. The static inflate overloads either hand creation to
 * DataBindingUtil or inflate the layout themselves and pass the root through bind, which first
 * checks the root's layout tag. No variables or expressions exist, so the dirty-flag methods only
 * track whether a rebind pass is pending.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for fragment_collect, the collect and error book pager. No variables are declared.
 */
public class FragmentCollectBinding extends ViewDataBinding {

    /**
     * No include tags are bound, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings in the constructor. A new id here needs a matching
     * field, a cast from its slot and a larger count in the mapBindings call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 11, so the count is 12.
        sViewsWithIds.put(R.id.vp_question_text, 1);
        sViewsWithIds.put(R.id.btn_collect, 2);
        sViewsWithIds.put(R.id.left_image, 3);
        sViewsWithIds.put(R.id.left_text, 4);
        sViewsWithIds.put(R.id.cb_remember, 5);
        sViewsWithIds.put(R.id.tv_right_num, 6);
        sViewsWithIds.put(R.id.tv_wrong_num, 7);
        sViewsWithIds.put(R.id.tv_sum_num, 8);
        sViewsWithIds.put(R.id.ll_progress, 9);
        sViewsWithIds.put(R.id.pb, 10);
        sViewsWithIds.put(R.id.reload, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. invalidateAll
     * narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout btnCollect;
    @NonNull
    public final CheckBox cbRemember;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final LinearLayout llProgress;
    /**
     * Root view at slot 0, kept private because callers reach the root through getRoot.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView reload;
    @NonNull
    public final TextView tvRightNum;
    @NonNull
    public final TextView tvSumNum;
    @NonNull
    public final TextView tvWrongNum;
    @NonNull
    public final ViewPager vpQuestionText;

    /**
     * Expects root to be this layout's root, still carrying the tag that bind checks. The 0 passed
     * to super means no observable fields are tracked.
     */
    public FragmentCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns one entry per slot: 0 for the tagged root and 1 to 11 from the id table. For
        // example, the view with id pb lands in bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout; if the layout changes a view's class,
        // the cast throws ClassCastException here.
        this.btnCollect = (LinearLayout) bindings[2];
        this.cbRemember = (CheckBox) bindings[5];
        this.leftImage = (ImageView) bindings[3];
        this.leftText = (TextView) bindings[4];
        this.llProgress = (LinearLayout) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag so that a later bind on the same view fails its check
        // instead of building a second binding.
        this.mboundView0.setTag(null);
        this.pb = (ProgressBar) bindings[10];
        this.reload = (TextView) bindings[11];
        this.tvRightNum = (TextView) bindings[6];
        this.tvSumNum = (TextView) bindings[8];
        this.tvWrongNum = (TextView) bindings[7];
        this.vpQuestionText = (ViewPager) bindings[1];
        // Stores this binding on the root under a keyed tag, so DataBindingUtil.getBinding on that
        // root can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs outside the lock; it schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is declared, so any variableId is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change asks for a rebind; both paths return false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so hasPendingBindings turns false. With
        // no expressions, no view is updated afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates fragment_collect under root, attaching it only when
		// attachToRoot is true, and returns the binding for this layout.
		return android.databinding.DataBindingUtil.<FragmentCollectBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_collect, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentCollectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and attachToRoot false, so the root gets no layout params from a
		// parent; bind then checks the tag and builds the binding.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_collect, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentCollectBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentCollectBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry exactly this tag. A null tag, a tag from another layout, or a root
		// already bound (its tag cleared) all throw here.
		if (!"layout/fragment_collect_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentCollectBinding(bindingComponent, view);
	}
}
