/*
 * Binds the project_rank_item layout and exposes its root and six child views as fields for code
 * that fills them by hand. Unlike the other bindings here, the root LinearLayout is public as
 * llContent. No variables exist, so setVariable refuses every id and executeBindings only clears
 * the dirty flag. All inflate and bind factories converge on the constructor. It fills a
 * seven-slot array and casts each slot to its view type.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

public class ProjectRankItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6. Slot 0 is the root, exposed as llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 1);
        sViewsWithIds.put(R.id.rank_bg, 2);
        sViewsWithIds.put(R.id.rank, 3);
        sViewsWithIds.put(R.id.period, 4);
        sViewsWithIds.put(R.id.point_num, 5);
        sViewsWithIds.put(R.id.rightPercent, 6);
    }

    /**
     * The root view itself, taken from slot 0, so callers can style or click the whole row.
     */
    @NonNull
    public final LinearLayout llContent;
    /**
     * The initial -1 reads as pending until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView period;
    @NonNull
    public final TextView pointNum;
    @NonNull
    public final TextView rank;
    @NonNull
    public final ImageView rankBg;
    @NonNull
    public final TextView rightPercent;
    @NonNull
    public final TextView username;

    public ProjectRankItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root plus the six id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[0];
        // Clears the root's layout-marker tag. setRootTag then attaches this binding under a
        // separate key.
        this.llContent.setTag(null);
        this.period = (TextView) bindings[4];
        this.pointNum = (TextView) bindings[5];
        this.rank = (TextView) bindings[3];
        this.rankBg = (ImageView) bindings[2];
        this.rightPercent = (TextView) bindings[6];
        this.username = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one bit this layout uses and requests a pass that only clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so false is returned for every id.
     */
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
    public static ProjectRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProjectRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the view is added to it.
        return android.databinding.DataBindingUtil.<ProjectRankItemBinding>inflate(inflater, R.layout.project_rank_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProjectRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProjectRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.project_rank_item, null, false), bindingComponent);
    }

    @NonNull
    public static ProjectRankItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProjectRankItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/project_rank_item_0. Any other tag, or a missing one,
        // throws with the actual value in the message.
        if (!"layout/project_rank_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectRankItemBinding(bindingComponent, view);
    }
}
