/*
 * Binds the input_edittext_fragment layout, whose root is a ScrollView holding a title, a WebView,
 * a NoScrollGridView, an EditText and a confirm TextView. These are exposed as fields for code
 * that drives them directly. No variables exist, so the invalidate-and-execute cycle only sets and
 * clears one dirty bit. The static inflate and bind factories converge on the constructor. It
 * fills a six-slot array through mapBindings and casts each slot into its field.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.NoScrollGridView;

public class InputEdittextFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 5, matching the constructor's casts. Slot 0 holds the root
        // ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.gridview, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }

    @NonNull
    public final EditText editText;
    @NonNull
    public final NoScrollGridView gridview;
    /**
     * The initial -1 means pending until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ScrollView stays private and is not exposed as a field.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webview;

    public InputEdittextFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[4];
        this.gridview = (NoScrollGridView) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout-marker tag, and setRootTag then attaches this binding to the
        // root under its own key.
        this.mboundView0.setTag(null);
        this.tvSure = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[1];
        this.webview = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the only bit used, then schedules a pass that merely clears it.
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
     * No variables are declared, so every id is refused with false.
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
    public static InputEdittextFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputEdittextFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the resource under root and returns this binding type for it.
        return android.databinding.DataBindingUtil.<InputEdittextFragmentBinding>inflate(inflater, R.layout.input_edittext_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InputEdittextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputEdittextFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Has no parent for layout params, so the caller must add the view to a container.
        return bind(inflater.inflate(R.layout.input_edittext_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static InputEdittextFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputEdittextFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the tag layout/input_edittext_fragment_0, so views from
        // other layouts are refused.
        if (!"layout/input_edittext_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputEdittextFragmentBinding(bindingComponent, view);
    }
}
