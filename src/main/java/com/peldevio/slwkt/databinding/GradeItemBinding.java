/*
 * Binds the grade_item layout and exposes its point, title, timing, exam and result views as typed
 * fields, which calling code fills directly. The layout declares no variables, so setVariable
 * refuses every id and executeBindings only clears the dirty flags that invalidateAll sets. The
 * static inflate and bind factories all lead to the constructor. It maps the views into an
 * eight-slot array, casts each into a field and requests the first pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

public class GradeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 here must match the indexes the constructor casts from. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.point_num, 1);
        sViewsWithIds.put(R.id.point_title, 2);
        sViewsWithIds.put(R.id.use_time, 3);
        sViewsWithIds.put(R.id.ll_exam, 4);
        sViewsWithIds.put(R.id.examtype, 5);
        sViewsWithIds.put(R.id.result, 6);
        sViewsWithIds.put(R.id.grad_time, 7);
    }

    @NonNull
    public final TextView examtype;
    @NonNull
    public final TextView gradTime;
    @NonNull
    public final LinearLayout llExam;
    /**
     * The initial -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView pointNum;
    @NonNull
    public final TextView pointTitle;
    @NonNull
    public final TextView result;
    @NonNull
    public final TextView useTime;

    public GradeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the root plus the seven views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.examtype = (TextView) bindings[5];
        this.gradTime = (TextView) bindings[7];
        this.llExam = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared. setRootTag then attaches this binding to the root under
        // a separate key.
        this.mboundView0.setTag(null);
        this.pointNum = (TextView) bindings[1];
        this.pointTitle = (TextView) bindings[2];
        this.result = (TextView) bindings[6];
        this.useTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit this layout uses and schedules executeBindings, which just clears it
     * again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the lock shared with invalidateAll and executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables to set, so every id returns false.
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
    public static GradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root provides layout params, and attachToRoot chooses whether the inflated view is added
        // to it.
        return android.databinding.DataBindingUtil.<GradeItemBinding>inflate(inflater, R.layout.grade_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind's tag check.
        return bind(inflater.inflate(R.layout.grade_item, null, false), bindingComponent);
    }

    @NonNull
    public static GradeItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/grade_item_0 is accepted. Any other tag, or none, throws.
        if (!"layout/grade_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GradeItemBinding(bindingComponent, view);
    }
}
