/*
 * Binds the practice-test layout, whose CoordinatorLayout root holds fifteen id-bearing views,
 * among them a ViewPager, a RecyclerView and several text and image views, and exposes them as
 * public fields. Callers get an instance through inflate or bind, and both routes end in the
 * constructor. The constructor resolves all views in one traversal, tags the root with this
 * binding and queues a first rebind. There are no variables or observed fields, so setVariable and
 * onFieldChange return false, and the rebind pass only resets the dirty flag.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

public class FragmentPracticeTestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Pairs each of the fifteen ids with a fixed slot from 1 to 15; each number here must match
     * the index used for the same view in the constructor, or the cast there picks up a different
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_question_text, 1);
        sViewsWithIds.put(R.id.shadowView, 2);
        sViewsWithIds.put(R.id.v_bottom, 3);
        sViewsWithIds.put(R.id.ly_bottom_sheet, 4);
        sViewsWithIds.put(R.id.btn_finish_test, 5);
        sViewsWithIds.put(R.id.left_image, 6);
        sViewsWithIds.put(R.id.left_text, 7);
        sViewsWithIds.put(R.id.ly_open_bottom, 8);
        sViewsWithIds.put(R.id.tv_sum_num, 9);
        sViewsWithIds.put(R.id.iv_sum_icon, 10);
        sViewsWithIds.put(R.id.tv_wrong_num, 11);
        sViewsWithIds.put(R.id.iv_wrong_icon, 12);
        sViewsWithIds.put(R.id.tv_right_num, 13);
        sViewsWithIds.put(R.id.iv_right_icon, 14);
        sViewsWithIds.put(R.id.recycle_view, 15);
    }
    // views
    public final LinearLayout btnFinishTest;
    public final ImageView ivRightIcon;
    public final ImageView ivSumIcon;
    public final ImageView ivWrongIcon;
    public final ImageView leftImage;
    public final TextView leftText;
    public final LinearLayout lyBottomSheet;
    public final RelativeLayout lyOpenBottom;
    private final CoordinatorLayout mboundView0;
    public final RecyclerView recycleView;
    public final ImageView shadowView;
    public final TextView tvRightNum;
    public final TextView tvSumNum;
    public final TextView tvWrongNum;
    public final View vBottom;
    public final ViewPager vpQuestionText;

    /**
     * All bits are set at first, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    public FragmentPracticeTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots hold the root at index 0 and the fifteen mapped ids at indexes 1 to 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnFinishTest = (LinearLayout) bindings[5];
        this.ivRightIcon = (ImageView) bindings[14];
        this.ivSumIcon = (ImageView) bindings[10];
        this.ivWrongIcon = (ImageView) bindings[12];
        this.leftImage = (ImageView) bindings[6];
        this.leftText = (TextView) bindings[7];
        this.lyBottomSheet = (LinearLayout) bindings[4];
        this.lyOpenBottom = (RelativeLayout) bindings[8];
        // The root has no mapped id and stays private; callers reach it through getRoot().
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the layout tag that bind() verified, now that the binding has been created.
        this.mboundView0.setTag(null);
        this.recycleView = (RecyclerView) bindings[15];
        this.shadowView = (ImageView) bindings[2];
        this.tvRightNum = (TextView) bindings[13];
        this.tvSumNum = (TextView) bindings[9];
        this.tvWrongNum = (TextView) bindings[11];
        // Cast only to View because nothing beyond the base View type is needed for this field.
        this.vBottom = (View) bindings[3];
        this.vpQuestionText = (ViewPager) bindings[1];
        // Records this binding on the root so that DataBindingUtil.getBinding can retrieve it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the instance lock that executeBindings also takes, so a request
        // made while a pass is resetting the flags is not overwritten.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass to the binding's scheduler instead of running executeBindings on this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings zeroes the flag, so this
        // tells a caller whether that pass has happened yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false and the value is
        // ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero atomically; no expressions follow, so the pass does nothing
        // else.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentPracticeTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPracticeTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; the binding is returned in
        // either case.
        return DataBindingUtil.<FragmentPracticeTestBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_practice_test, root, attachToRoot, bindingComponent);
    }
    public static FragmentPracticeTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPracticeTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the new root to bind, which performs the same tag
        // check as for an existing view.
        return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_practice_test, null, false), bindingComponent);
    }
    public static FragmentPracticeTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPracticeTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the view came from another layout or has no tag,
        // because equals(null) returns false.
        if (!"layout/fragment_practice_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPracticeTestBinding(bindingComponent, view);
    }
}
