/*
 * Binds the practice-test-over layout, a ScrollView whose twelve id-bearing children, a Button, an
 * ImageView and ten TextViews, become public final fields. Each factory either inflates the layout
 * or accepts an existing view whose tag names this layout, and then builds the binding. The
 * constructor resolves all views through one mapBindings call, registers the binding on the root
 * and queues an initial rebind. With no variables, the rebind pass only clears the single dirty
 * flag, so the fields are the binding's only use.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.R;

public class FragmentPracticeTestOverBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Ids map to slots 1 through 12 of the mapBindings array; slot 0 is the root, which carries no
     * mapped id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_last_test_score, 3);
        sViewsWithIds.put(R.id.tv_last_test_time, 4);
        sViewsWithIds.put(R.id.examtitle, 5);
        sViewsWithIds.put(R.id.tv_test_type, 6);
        sViewsWithIds.put(R.id.examEndTime, 7);
        sViewsWithIds.put(R.id.tv_test_time, 8);
        sViewsWithIds.put(R.id.tv_test_pass_score, 9);
        sViewsWithIds.put(R.id.tv_test_question_num, 10);
        sViewsWithIds.put(R.id.tv_test_rules, 11);
        sViewsWithIds.put(R.id.btn_start_test, 12);
    }
    // views
    public final Button btnStartTest;
    public final TextView examEndTime;
    public final TextView examtitle;
    private final ScrollView mboundView0;
    public final TextView tvLastTestScore;
    public final TextView tvLastTestTime;
    public final TextView tvName;
    public final TextView tvTestPassScore;
    public final TextView tvTestQuestionNum;
    public final TextView tvTestRules;
    public final TextView tvTestTime;
    public final TextView tvTestType;
    public final ImageView userIcon;

    /**
     * The -1 start value marks every bit dirty; the constructor's invalidateAll then replaces it
     * with 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentPracticeTestOverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, one for the root plus one per mapped id, match the highest index 12 used
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnStartTest = (Button) bindings[12];
        this.examEndTime = (TextView) bindings[7];
        this.examtitle = (TextView) bindings[5];
        // Kept private because the root is also reachable through getRoot().
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the root's layout tag once it has served to identify the layout.
        this.mboundView0.setTag(null);
        this.tvLastTestScore = (TextView) bindings[3];
        this.tvLastTestTime = (TextView) bindings[4];
        this.tvName = (TextView) bindings[2];
        this.tvTestPassScore = (TextView) bindings[9];
        this.tvTestQuestionNum = (TextView) bindings[10];
        this.tvTestRules = (TextView) bindings[11];
        this.tvTestTime = (TextView) bindings[8];
        this.tvTestType = (TextView) bindings[6];
        this.userIcon = (ImageView) bindings[1];
        // Attaches this binding to the root view so that a later lookup by view returns the same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so setting and clearing the flag never
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; the flag set above keeps hasPendingBindings true until that
        // pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks under the lock so that the reading is consistent with a concurrent reset in
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together; no expressions depend on them, so the pass ends
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentPracticeTestOverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPracticeTestOverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and returns the binding attached to the new root.
        return DataBindingUtil.<FragmentPracticeTestOverBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_practice_test_over, root, attachToRoot, bindingComponent);
    }
    public static FragmentPracticeTestOverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPracticeTestOverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes null as the parent, so the root gets no LayoutParams from its XML attributes
        // until it is added to a container.
        return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_practice_test_over, null, false), bindingComponent);
    }
    public static FragmentPracticeTestOverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPracticeTestOverBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_practice_test_over_0" passes; any other tag, or
        // none, raises a RuntimeException naming the tag found.
        if (!"layout/fragment_practice_test_over_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPracticeTestOverBinding(bindingComponent, view);
    }
}
