/*
 * Gives typed access to the views of the picture-preview layout. The inflate overloads inflate
 * that layout, and bind checks the root's tag before building the object. The constructor then
 * uses mapBindings to find the root and six views by id and keeps them in final fields. The layout
 * declares no variables, so nothing is ever bound. The dirty flag exists only so that
 * hasPendingBindings and the rebind scheduling in ViewDataBinding have a state to report.
 */
package com.peldevio.photoselectmoudle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevio.photoselectmoudle.R;

public class ActivityPreviewPictureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        // The ll_left and ll_right ids come from com.peldevio.zsjs.R, which is the same R class the
        // layout is inflated from.
        sViewsWithIds.put(com.peldevio.zsjs.R.id.ll_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.peldevio.zsjs.R.id.ll_right, 4);
        sViewsWithIds.put(R.id.index_tip, 5);
        sViewsWithIds.put(R.id.preview_picture_viewpager, 6);
    }

    @NonNull
    public final TextView indexTip;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 (all bits set) so a binding counts as pending until the first executeBindings
     * runs. invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ViewPager previewPictureViewpager;
    @NonNull
    public final TextView tvTitle;

    public ActivityPreviewPictureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the highest slot in sViewsWithIds (6) plus the root. A view added to the
        // map needs a larger count, or its index falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.indexTip = (TextView) bindings[5];
        this.llHeader = (LinearLayout) bindings[1];
        this.llLeft = (LinearLayout) bindings[2];
        this.llRight = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, which bind has just checked, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.previewPictureViewpager = (ViewPager) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(com.peldevio.zsjs.R.layout.activity_preview_picture, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the two-argument overload, this goes through DataBindingUtil, which attaches the
        // result to root when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.peldevio.zsjs.R.layout.activity_preview_picture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPreviewPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted. Any other view,
        // including one with no tag, raises a RuntimeException that shows the tag it found.
        if ("layout/activity_preview_picture_0".equals(view.getTag())) {
            return new ActivityPreviewPictureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings read under
            // the same monitor.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags under the lock. With no expressions to apply, this reset
            // is all the method does, and after it hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
