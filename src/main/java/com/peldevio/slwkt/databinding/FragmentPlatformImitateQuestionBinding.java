/*
 * Wraps the inflated question layout in a ViewDataBinding that exposes its ten id-bearing child
 * views as public final fields and keeps the FrameLayout root private. The static inflate and bind
 * factories all end in the constructor: inflate first builds the view tree, and bind first checks
 * the root's layout tag. The constructor fills every field from one mapBindings pass, stores the
 * binding on the root and queues a first rebind. The layout declares no variables, so setVariable
 * accepts no id and executeBindings only clears the dirty flag.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.NoScrollGridView;
import com.peldevio.slwkt.widget.NoScrollListView;

public class FragmentPlatformImitateQuestionBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to the
     * root, so numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.ly_root, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.question_title, 3);
        sViewsWithIds.put(R.id.gridview, 4);
        sViewsWithIds.put(R.id.answer_lv, 5);
        sViewsWithIds.put(R.id.answer_ll, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
        sViewsWithIds.put(R.id.ll_progress, 8);
        sViewsWithIds.put(R.id.pb, 9);
        sViewsWithIds.put(R.id.reload, 10);
    }
    // views
    public final LinearLayout answerLl;
    public final NoScrollListView answerLv;
    public final NoScrollGridView gridview;
    public final LinearLayout llProgress;
    public final LinearLayout lyRoot;
    private final FrameLayout mboundView0;
    public final ProgressBar pb;
    public final TextView questionTitle;
    public final TextView reload;
    public final TextView tvSure;
    public final WebView webview;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentPlatformImitateQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root at index 0 plus the ten mapped ids, which is why the casts
        // below use indexes 0 through 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.answerLl = (LinearLayout) bindings[6];
        this.answerLv = (NoScrollListView) bindings[5];
        this.gridview = (NoScrollGridView) bindings[4];
        this.llProgress = (LinearLayout) bindings[8];
        this.lyRoot = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, so the root's tag is free once the binding
        // has been built.
        this.mboundView0.setTag(null);
        this.pb = (ProgressBar) bindings[9];
        this.questionTitle = (TextView) bindings[3];
        this.reload = (TextView) bindings[10];
        this.tvSure = (TextView) bindings[7];
        this.webview = (WebView) bindings[2];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, which reads and resets these flags, so a flag set
        // here cannot be lost in the middle of a reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it now; executePendingBindings forces the
        // pass at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false because the layout has no variables, so a caller can see that its value was
        // not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; with no expressions to evaluate, nothing else
        // runs, and hasPendingBindings turns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentPlatformImitateQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlatformImitateQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding it finds
        // through the root's tag.
        return DataBindingUtil.<FragmentPlatformImitateQuestionBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_platform_imitate_question, root, attachToRoot, bindingComponent);
    }
    public static FragmentPlatformImitateQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlatformImitateQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until
        // the caller adds the view to a container.
        return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_platform_imitate_question, null, false), bindingComponent);
    }
    public static FragmentPlatformImitateQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlatformImitateQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout, for example one tagged
        // "layout/fragment_practice_test_0"; a view with no tag also fails, because equals(null)
        // is false.
        if (!"layout/fragment_platform_imitate_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlatformImitateQuestionBinding(bindingComponent, view);
    }
}
