/*
 * Gives typed access to the views of the fragment_platform_home_exercise layout, a FrameLayout
 * holding a question ViewPager, a shadow image, and a bottom sheet with a finish button, sum,
 * wrong and right counters with icons, and a RecyclerView, plus a progress area with a reload
 * text. mapBindings fills 19 slots in one walk of the tree using the static id table, and the
 * constructor casts each slot into a final field. Every inflate and bind overload ends in the
 * constructor, and bind reaches it only after checking the root tag. The layout has no variables,
 * so a rebind just clears the dirty flag.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

public class FragmentPlatformHomeExerciseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 1 to 18; the 19 passed to mapBindings leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout btnFinishTest;
    public final ImageView ivRightIcon;
    public final ImageView ivSumIcon;
    public final ImageView ivWrongIcon;
    public final ImageView leftImage;
    public final TextView leftText;
    public final LinearLayout llProgress;
    public final LinearLayout lyBottomSheet;
    public final RelativeLayout lyOpenBottom;
    public final ProgressBar pb;
    public final RecyclerView recycleView;
    public final TextView reload;
    public final ImageView shadowView;
    public final TextView tvRightNum;
    public final TextView tvSumNum;
    public final TextView tvWrongNum;
    public final View vBottom;
    public final ViewPager vpQuestionText;
    private final FrameLayout mboundView0;
    /**
     * Nonzero means a pass is pending; the starting -1 is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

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
        sViewsWithIds.put(R.id.ll_progress, 16);
        sViewsWithIds.put(R.id.pb, 17);
        sViewsWithIds.put(R.id.reload, 18);
    }

    public FragmentPlatformHomeExerciseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk fills all the slots; for example, R.id.recycle_view maps to 15, so bindings[15]
        // becomes recycleView.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnFinishTest = (LinearLayout) bindings[5];
        this.ivRightIcon = (ImageView) bindings[14];
        this.ivSumIcon = (ImageView) bindings[10];
        this.ivWrongIcon = (ImageView) bindings[12];
        this.leftImage = (ImageView) bindings[6];
        this.leftText = (TextView) bindings[7];
        this.llProgress = (LinearLayout) bindings[16];
        this.lyBottomSheet = (LinearLayout) bindings[4];
        this.lyOpenBottom = (RelativeLayout) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root FrameLayout has no public field, and its layout tag is cleared once mapping has
        // read it.
        this.mboundView0.setTag(null);
        this.pb = (ProgressBar) bindings[17];
        this.recycleView = (RecyclerView) bindings[15];
        this.reload = (TextView) bindings[18];
        this.shadowView = (ImageView) bindings[2];
        this.tvRightNum = (TextView) bindings[13];
        this.tvSumNum = (TextView) bindings[9];
        this.tvWrongNum = (TextView) bindings[11];
        // v_bottom is exposed as a plain View, so any view type in the XML fits this cast.
        this.vBottom = (View) bindings[3];
        this.vpQuestionText = (ViewPager) bindings[1];
        // Attaches this binding to the root so DataBindingUtil can return it from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The flags are taken and reset under the lock, and no view update follows, because the
        // layout holds no expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentPlatformHomeExerciseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlatformHomeExerciseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; with attachToRoot true, the
        // tree is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_platform_home_exercise, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlatformHomeExerciseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlatformHomeExerciseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout params are dropped; the result is
        // then passed through bind for its tag check.
        return bind(inflater.inflate(R.layout.fragment_platform_home_exercise, null, false), bindingComponent);
    }

    public static FragmentPlatformHomeExerciseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlatformHomeExerciseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because equals is called on the constant, a null tag throws this message rather than a
        // NullPointerException.
        if (!"layout/fragment_platform_home_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlatformHomeExerciseBinding(bindingComponent, view);
    }
}
