/*
 * Shows four string fields of an ExamEntity in four TextViews of fragment_person_test and exposes
 * the other mapped views as fields. The constructor maps the inflated tree into a nine-slot array,
 * keeps typed references, clears the tags of the bound views and marks the binding dirty.
 * setTestDetail stores the entity, sets bit 0x1 and asks for a rebind. executeBindings then takes
 * and clears mDirtyFlags under the lock and, when bit 0x1 or 0x2 is set, writes all four texts
 * together. The static factories either inflate the layout through DataBindingUtil or check the
 * view's layout tag before building the binding.
 */
package com.peldevio.slwkt.databinding;

import com.peldevio.slwkt.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.model.entity.ExamEntity;

/**
 * Binds the exam result (testDetail) into the score, result, exam time and duration texts. The
 * answer sheet rows go into llAnswer; the caller fills them.
 */
public class FragmentPersonTestBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The four bound texts are found by their binding tags (slots 1 to 4); slots 5 to 8 come
        // from ids and slot 0 is the root.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.tv_answer_title, 6);
        sViewsWithIds.put(R.id.ll_answer, 7);
        sViewsWithIds.put(R.id.iv_no_data, 8);
    }
    // views
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llAnswer;
    /**
     * The root view from slot 0. It is private, and only its tag is touched here.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvAnswerTitle;
    /**
     * The four texts below are written only by executeBindings, so text a caller sets directly is
     * overwritten by the next pass that has bit 0x1 or 0x2 set.
     */
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvExamTime;
    @NonNull
    public final TextView tvPassed;
    @NonNull
    public final TextView tvScore;
    // variables
    @Nullable
    private ExamEntity mTestDetail;

    public FragmentPersonTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivNoData = (ImageView) bindings[8];
        this.llAnswer = (LinearLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Views bound by expression have their tag reset to null once they are held. Views found
        // only by id (slots 5 to 8) keep their tags.
        this.mboundView0.setTag(null);
        this.scrollView = (ScrollView) bindings[5];
        this.tvAnswerTitle = (TextView) bindings[6];
        this.tvDuration = (TextView) bindings[4];
        this.tvDuration.setTag(null);
        this.tvExamTime = (TextView) bindings[3];
        this.tvExamTime.setTag(null);
        this.tvPassed = (TextView) bindings[2];
        this.tvPassed.setTag(null);
        this.tvScore = (TextView) bindings[1];
        this.tvScore.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the texts even if setTestDetail is never called.
        // With no entity that pass writes null into all four.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping a pending 0x1 loses nothing, because either
                // bit in the 0x3 mask rewrites all four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings takes the flags, and again after any
            // setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set testDetail by id. A value of the wrong type for that id throws
     * ClassCastException, and any other id leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the id for testDetail.
            if (BR.testDetail == variableId) {
                setTestDetail((ExamEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTestDetail(@Nullable ExamEntity TestDetail) {
        // The field is written outside the lock and only the dirty bit inside it. There is no
        // equality check, so setting the same entity again still marks the binding dirty and
        // rewrites the texts.
        this.mTestDetail = TestDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding before the rebind is requested.
        notifyPropertyChanged(BR.testDetail);
        super.requestRebind();
    }
    @Nullable
    public ExamEntity getTestDetail() {
        return mTestDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testDetailIntScore = null;
        java.lang.String testDetailChrIsPassed = null;
        java.lang.String testDetailDatExamTime = null;
        java.lang.String testDetailExamDuration = null;
        // Read once into a local, so all four texts come from the same entity even if
        // setTestDetail runs mid-pass.
        com.peldevio.slwkt.model.entity.ExamEntity testDetail = mTestDetail;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null testDetail leaves every text empty.
                if (testDetail != null) {
                    // read testDetail.intScore
                    testDetailIntScore = testDetail.getIntScore();
                    // read testDetail.chrIsPassed
                    testDetailChrIsPassed = testDetail.getChrIsPassed();
                    // read testDetail.datExamTime
                    testDetailDatExamTime = testDetail.getDatExamTime();
                    // read testDetail.exam_duration
                    testDetailExamDuration = testDetail.getExam_duration();
                }
        }
        // Uses the same mask as the read above. The texts are set in exactly the passes that read
        // the getters or found the entity null.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same values does not reset the views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, testDetailExamDuration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExamTime, testDetailDatExamTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassed, testDetailChrIsPassed);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, testDetailIntScore);
        }
    }
    @NonNull
    public static FragmentPersonTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource decides which binding class DataBindingUtil builds. The cast throws
        // if it produces a different one.
        return (FragmentPersonTestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_person_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_person_test, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws here before the
        // constructor runs.
        if (!"layout/fragment_person_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonTestBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
