/*
 * Gives typed access to the views of the picture-selector layout: a header, a back image, a
 * preview button, the picture grid, two tip texts and a finish button. The inflate overloads
 * produce the root view, and bind builds the object only if the root carries the expected tag. The
 * constructor collects the root and the seven id'd views through mapBindings into final fields. No
 * variables or observable fields exist, so the only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.peldevio.photoselectmoudle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevio.photoselectmoudle.R;

public class ActivitySelectorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id points to its index in the bindings array. Index 0 is the root, so these take
     * indices 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.go_back, 2);
        // preview_btn and finishBtn come from com.peldevio.zsjs.R, which also supplies the inflated
        // layout.
        sViewsWithIds.put(com.peldevio.zsjs.R.id.preview_btn, 3);
        sViewsWithIds.put(R.id.picture_gridview, 4);
        sViewsWithIds.put(R.id.noPictureTip, 5);
        sViewsWithIds.put(R.id.floderTip, 6);
        sViewsWithIds.put(com.peldevio.zsjs.R.id.finishBtn, 7);
    }

    @NonNull
    public final TextView finishBtn;
    @NonNull
    public final TextView floderTip;
    @NonNull
    public final ImageView goBack;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The all-bits-set start value makes hasPendingBindings report true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView noPictureTip;
    @NonNull
    public final GridView pictureGridview;
    @NonNull
    public final TextView previewBtn;
    @NonNull
    public final LinearLayout top;

    public ActivitySelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the top index in sViewsWithIds (7) plus one for the root. It must grow
        // with any view added to the map, or the lookup runs past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.finishBtn = (TextView) bindings[7];
        this.floderTip = (TextView) bindings[6];
        this.goBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root now that bind has matched it, so setRootTag can
        // attach this binding instead.
        this.mboundView0.setTag(null);
        this.noPictureTip = (TextView) bindings[5];
        this.pictureGridview = (GridView) bindings[4];
        this.previewBtn = (TextView) bindings[3];
        this.top = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the result to bind, which verifies the tag.
        return bind(inflater.inflate(com.peldevio.zsjs.R.layout.activity_selector, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be added to root when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.peldevio.zsjs.R.layout.activity_selector, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string. Any other view, or one
        // with a null tag, causes a RuntimeException naming the tag it saw.
        if ("layout/activity_selector_0".equals(view.getTag())) {
            return new ActivitySelectorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock keeps it consistent with the synchronized reads in
            // hasPendingBindings and executeBindings.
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
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the whole effect, since no bound expressions exist. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
