/*
 * Gives typed access to the views of the fragment_imitate_question layout, a FrameLayout holding a
 * web view, a question title, two list views, a confirm text and a progress area with a reload
 * text. mapBindings walks the view tree once and fills an 11-slot array using the static id table,
 * and the constructor then casts each slot into its field. Every inflate and bind overload ends in
 * the constructor, and the bind path reaches it only after checking the root's layout tag. The
 * layout has no variables, so a rebind only clears the dirty flag.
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
import com.peldevio.slwkt.widget.NoScrollListView;

public class FragmentImitateQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; each slot must match a cast in the
     * constructor and stay under the 11 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout answerLl;
    public final NoScrollListView answerLv;
    public final NoScrollListView gridview;
    public final LinearLayout llProgress;
    public final LinearLayout lyRoot;
    public final ProgressBar pb;
    public final TextView questionTitle;
    public final TextView reload;
    public final TextView tvSure;
    public final WebView webview;
    private final FrameLayout mboundView0;
    /**
     * Starts nonzero so a new binding counts as pending; every read and write holds the instance
     * lock.
     */
    private long mDirtyFlags = -1L;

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

    public FragmentImitateQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 10 come from sViewsWithIds; for example, R.id.webview
        // fills slot 2, which is cast into webview below.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.answerLl = (LinearLayout) bindings[6];
        this.answerLv = (NoScrollListView) bindings[5];
        this.gridview = (NoScrollListView) bindings[4];
        this.llProgress = (LinearLayout) bindings[8];
        this.lyRoot = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's "layout/fragment_imitate_question_0" tag, which bind checked and
        // mapping has now read.
        this.mboundView0.setTag(null);
        this.pb = (ProgressBar) bindings[9];
        this.questionTitle = (TextView) bindings[3];
        this.reload = (TextView) bindings[10];
        this.tvSure = (TextView) bindings[7];
        this.webview = (WebView) bindings[2];
        // Stores this binding on the root view so the data binding library can look it up from
        // that view.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The flags are cleared and no view update follows, because the layout holds no binding
        // expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentImitateQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImitateQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_imitate_question, root, attachToRoot, bindingComponent);
    }

    public static FragmentImitateQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImitateQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, layout params set on the XML root are dropped; the view then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_imitate_question, null, false), bindingComponent);
    }

    public static FragmentImitateQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImitateQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Putting the constant first means a null tag throws this message instead of a
        // NullPointerException.
        if (!"layout/fragment_imitate_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImitateQuestionBinding(bindingComponent, view);
    }
}
