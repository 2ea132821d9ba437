/*
 * Resolves the root and the six id-bearing views of activity_video_player into typed public
 * fields, once, in the constructor. The inflate overloads either hand inflation to DataBindingUtil
 * or inflate without a parent and pass the view to bind, which refuses any root lacking this
 * layout's marker tag. invalidateAll sets one dirty-flag word and executeBindings clears it, both
 * under the instance lock. Neither writes to a view, so callers set all content through the
 * fields.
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
import android.widget.TextView;
import android.widget.VideoView;

import com.peldevio.slwkt.R;

/**
 * Binding for activity_video_player, the course player. No variables are declared.
 */
public class ActivityVideoPlayerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor's casts
     * read the same slot numbers, so the table and the casts must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 6, so the count is 7.
        sViewsWithIds.put(R.id.ll_left, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.tv_play, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ViewPager viewPager;

    public ActivityVideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast trusts the layout: if the view with that id has another type, a
        // ClassCastException is thrown here and no binding is made.
        this.llLeft = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the marker tag removed, calling bind again on this same root fails the tag check.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[5];
        this.tvPlay = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.videoView = (VideoView) bindings[3];
        this.viewPager = (ViewPager) bindings[6];
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit to 1 under the lock, then asks the base class to schedule
     * executeBindings.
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
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No field is observed, so id 0 and every other id return false and never schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    /**
     * Swaps the flag word to 0 under the lock; from then on hasPendingBindings is false until
     * invalidateAll runs again.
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
	public static ActivityVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ActivityVideoPlayerBinding>inflate(inflater, com.peldevio.slwkt.R.layout.activity_video_player, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and without attaching, so the root gets no parent layout params,
	 * then checks the tag through bind.
	 */
	@NonNull
	public static ActivityVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.activity_video_player, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityVideoPlayerBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoPlayerBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Only the exact tag "layout/activity_video_player_0" passes; a view with no tag fails
		// with a message ending in ":null".
		if (!"layout/activity_video_player_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVideoPlayerBinding(bindingComponent, view);
	}
}
