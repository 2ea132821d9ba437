/*
 * Gives typed access to the views of the fragment_person_list layout, a LinearLayout holding a
 * header with a title and an info area (department row, scan icon, search field and search icon),
 * followed by a pull-to-refresh scroll view with a no-data image and a NoScrollListView.
 * mapBindings fills 11 slots in one walk using the static id table, and the constructor casts each
 * slot into its field. The inflate overloads and bind all reach the constructor, and bind does so
 * only after checking the root tag. Beyond the dirty flag, nothing is bound.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.NoScrollListView;
import com.peldevio.slwkt.widget.SinglelineItem;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FragmentPersonListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the views to expose, each paired with its slot; the layout must contain a view with
     * each id, of the type cast to in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SinglelineItem dept;
    public final EditText etSearch;
    public final ImageView ivNoData;
    public final ImageView ivScan;
    public final ImageView ivSearch;
    public final LinearLayout llHeader;
    public final LinearLayout llHeaderInfo;
    public final NoScrollListView lvListView;
    public final PullToRefreshScrollView scrollView;
    public final TextView tvTitle;
    private final LinearLayout mboundView0;
    /**
     * Pending-work flag shared by invalidateAll, hasPendingBindings and executeBindings, always
     * accessed while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_header_info, 3);
        sViewsWithIds.put(R.id.dept, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.iv_no_data, 9);
        sViewsWithIds.put(R.id.lv_list_view, 10);
    }

    public FragmentPersonListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 10 come from the table; for example, R.id.et_search
        // maps to 6 and becomes etSearch.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dept = (SinglelineItem) bindings[4];
        this.etSearch = (EditText) bindings[6];
        this.ivNoData = (ImageView) bindings[9];
        this.ivScan = (ImageView) bindings[5];
        this.ivSearch = (ImageView) bindings[7];
        this.llHeader = (LinearLayout) bindings[1];
        this.llHeaderInfo = (LinearLayout) bindings[3];
        this.lvListView = (NoScrollListView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has read it.
        this.mboundView0.setTag(null);
        // Cast to the handmark PullToRefreshScrollView, so the XML must use that widget for this
        // id or the cast fails.
        this.scrollView = (PullToRefreshScrollView) bindings[8];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding pending with a rebind queued, though that pass changes no view.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentPersonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing root lets the inflated tree take its layout params from it, even when
        // attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_person_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentPersonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_person_list, null, false), bindingComponent);
    }

    public static FragmentPersonListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the tag before constructing, so a view from another layout fails right away with
        // its tag in the message.
        if (!"layout/fragment_person_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonListBinding(bindingComponent, view);
    }
}
