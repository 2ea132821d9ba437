/*
 * Gives typed access to the views of the fragment_people layout, a ScrollView holding a header bar
 * with left and right areas and a title, a user icon and name, and a set of rows, several of them
 * the custom SinglelineItem. A 20-entry id table tells mapBindings which of 21 slots each view
 * fills during a single walk of the tree, and the constructor casts each slot into a final field.
 * Instances come only from the inflate and bind overloads, and bind rejects a root without the
 * fragment_people layout tag. There are no variables or observed fields, so the dirty flag is the
 * only state a rebind touches.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.SinglelineItem;

public class FragmentPeopleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds view id to slot pairs for slots 1 to 20; changing a slot means changing the matching
     * cast in the constructor, or the field gets the wrong view or a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout bindLl;
    public final SinglelineItem bindTv;
    public final SinglelineItem dept;
    public final TextView dividerChange;
    public final LinearLayout llChange;
    public final LinearLayout llExit;
    public final LinearLayout llHeader;
    public final LinearLayout llImage;
    public final LinearLayout llLeft;
    public final LinearLayout llRank;
    public final LinearLayout llRight;
    public final LinearLayout llRole;
    public final LinearLayout llUpdate;
    public final SinglelineItem role;
    public final SinglelineItem tel;
    public final SinglelineItem titleUpdate;
    public final TextView tvRight;
    public final TextView tvTitle;
    public final ImageView userIcon;
    public final TextView username;
    private final ScrollView mboundView0;
    /**
     * -1 sets every bit so the binding starts out pending; invalidateAll narrows it to 1 before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.user_icon, 6);
        sViewsWithIds.put(R.id.username, 7);
        sViewsWithIds.put(R.id.dept, 8);
        sViewsWithIds.put(R.id.divider_change, 9);
        sViewsWithIds.put(R.id.ll_role, 10);
        sViewsWithIds.put(R.id.role, 11);
        sViewsWithIds.put(R.id.ll_rank, 12);
        sViewsWithIds.put(R.id.ll_change, 13);
        sViewsWithIds.put(R.id.tel, 14);
        sViewsWithIds.put(R.id.bind_ll, 15);
        sViewsWithIds.put(R.id.bind_tv, 16);
        sViewsWithIds.put(R.id.llImage, 17);
        sViewsWithIds.put(R.id.ll_update, 18);
        sViewsWithIds.put(R.id.title_update, 19);
        sViewsWithIds.put(R.id.ll_exit, 20);
    }

    public FragmentPeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 is one slot for the root plus the 20 ids; for example, R.id.tel maps to 14, so
        // bindings[14] becomes tel.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.bindLl = (LinearLayout) bindings[15];
        this.bindTv = (SinglelineItem) bindings[16];
        this.dept = (SinglelineItem) bindings[8];
        this.dividerChange = (TextView) bindings[9];
        this.llChange = (LinearLayout) bindings[13];
        this.llExit = (LinearLayout) bindings[20];
        this.llHeader = (LinearLayout) bindings[1];
        this.llImage = (LinearLayout) bindings[17];
        this.llLeft = (LinearLayout) bindings[2];
        this.llRank = (LinearLayout) bindings[12];
        this.llRight = (LinearLayout) bindings[4];
        this.llRole = (LinearLayout) bindings[10];
        this.llUpdate = (LinearLayout) bindings[18];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root ScrollView gets no public field; its layout tag is dropped here after mapping
        // has used it.
        this.mboundView0.setTag(null);
        this.role = (SinglelineItem) bindings[11];
        this.tel = (SinglelineItem) bindings[14];
        this.titleUpdate = (SinglelineItem) bindings[19];
        this.tvRight = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.userIcon = (ImageView) bindings[6];
        this.username = (TextView) bindings[7];
        // Links the root view to this binding for later lookups through DataBindingUtil.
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
            // Any nonzero value counts as pending; only executeBindings brings it back to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers the id is not a variable of this layout, whatever value is
        // passed.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Both accesses to this long happen under the lock, which also keeps the 64-bit value
            // from being read half-written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The four-argument form lets callers supply their own DataBindingComponent; the other
        // overloads pass the default one.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_people, root, attachToRoot, bindingComponent);
    }

    public static FragmentPeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPeopleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_people, null, false), bindingComponent);
    }

    public static FragmentPeopleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPeopleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_people_0" passes; a null tag or a tag from another
        // layout throws, and the message shows the tag that was found.
        if (!"layout/fragment_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPeopleBinding(bindingComponent, view);
    }
}
