/*
 * Holds typed references to the views of the fragment_project_process layout and keeps one
 * boolean, showExtra, in step with the visibility of llExtraTest. The constructor maps the
 * inflated tree into a 14-slot array, casts each slot into a field and calls invalidateAll, which
 * marks the binding dirty and asks for a rebind. setShowExtra, or setVariable with the showExtra
 * id, stores the value, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits under the instance lock and applies the visibility. Instances come from the
 * static inflate and bind methods, and bind refuses a view whose tag does not belong to this
 * layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Binding for fragment_project_process: search box, the extra exam header, the table header cells
 * and the list. The showExtra variable drives the visibility of llExtraTest (VISIBLE when true,
 * GONE when false).
 */
public class FragmentProjectProcessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // llExtraTest (slot 1) has no entry because it is found by its binding tag. Slots 2 to 13
        // come from ids and slot 0 is the root.
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tv_extra_test, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.ll_list_detail, 6);
        sViewsWithIds.put(R.id.tv_5_table_1, 7);
        sViewsWithIds.put(R.id.tv_5_table_2, 8);
        sViewsWithIds.put(R.id.tv_5_table_3, 9);
        sViewsWithIds.put(R.id.tv_5_table_4, 10);
        sViewsWithIds.put(R.id.tv_5_table_5, 11);
        sViewsWithIds.put(R.id.lv_list_view, 12);
        sViewsWithIds.put(R.id.iv_no_data, 13);
    }
    // views
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llExtraTest;
    @NonNull
    public final LinearLayout llListDetail;
    @NonNull
    public final NoScrollListView lvListView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshScrollView scrollView;
    @NonNull
    public final TextView tv5Table1;
    @NonNull
    public final TextView tv5Table2;
    @NonNull
    public final TextView tv5Table3;
    @NonNull
    public final TextView tv5Table4;
    @NonNull
    public final TextView tv5Table5;
    @NonNull
    public final TextView tvExtraTest;
    // variables
    private boolean mShowExtra;

    /**
     * Expects a root that carries this layout's marker tag, which bind checks before calling here.
     * The 0 passed to super registers no observable fields, which is why onFieldChange has nothing
     * to react to.
     */
    public FragmentProjectProcessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root, llExtraTest, and the twelve views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        this.ivNoData = (ImageView) bindings[13];
        this.ivSearch = (ImageView) bindings[3];
        this.llExtraTest = (LinearLayout) bindings[1];
        this.llExtraTest.setTag(null);
        this.llListDetail = (LinearLayout) bindings[6];
        this.lvListView = (NoScrollListView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's plain tag cleared, calling bind() again on this same root fails the
        // marker check and throws.
        this.mboundView0.setTag(null);
        this.scrollView = (PullToRefreshScrollView) bindings[5];
        this.tv5Table1 = (TextView) bindings[7];
        this.tv5Table2 = (TextView) bindings[8];
        this.tv5Table3 = (TextView) bindings[9];
        this.tv5Table4 = (TextView) bindings[10];
        this.tv5Table5 = (TextView) bindings[11];
        this.tvExtraTest = (TextView) bindings[4];
        // setRootTag links the root view back to this binding. invalidateAll runs last, so the
        // first pass it requests sees every field already assigned.
        setRootTag(root);
        // mDirtyFlags is initialised right after super returns, so this call narrows the all-ones
        // start value to 0x2. That bit still triggers the visibility update on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than OR-ing into them, because 0x2 alone already forces
        // every expression: executeBindings tests the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value and the leftover 0x1
        // from a setter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 is the id for showExtra. Other ids return false.
            if (BR.showExtra == variableId) {
                // The (boolean) cast unboxes the Object. A null variable therefore throws
                // NullPointerException, and a non-Boolean throws ClassCastException, before
                // anything is stored.
                setShowExtra((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setShowExtra(boolean ShowExtra) {
        // The field is written outside the lock and only the flag update is synchronized.
        // executeBindings reads mShowExtra after it has released its own lock.
        this.mShowExtra = ShowExtra;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that showExtra changed. requestRebind then schedules an
        // executeBindings pass to apply the new value.
        notifyPropertyChanged(BR.showExtra);
        super.requestRebind();
    }
    public boolean getShowExtra() {
        return mShowExtra;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setShowExtra that arrives
            // during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setShowExtra(true), dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and
        // llExtraTest becomes VISIBLE. With no setter call yet, the constructor's 0x2 applies the
        // default false, and the view becomes GONE.
        boolean showExtra = mShowExtra;
        int showExtraViewVISIBLEViewGONE = 0;

        // Runs when showExtra changed (0x1) or on a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // read showExtra ? View.VISIBLE : View.GONE
                showExtraViewVISIBLEViewGONE = ((showExtra) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When dirtyFlags is 0, as on a pass with nothing changed, setVisibility is skipped and
        // the view keeps its last value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llExtraTest.setVisibility(showExtraViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static FragmentProjectProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates the work to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProjectProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if asked, and builds
        // the binding, which is cast to this type.
        return (FragmentProjectProcessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_project_process, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProjectProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProjectProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. The result then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_project_process, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProjectProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProjectProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag or with another layout's tag fails here, since equals against a null
        // tag returns false. The exception message carries the actual tag.
        if (!"layout/fragment_project_process_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProjectProcessBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showExtra
        flag 1 (0x2L): null
    flag mapping end*/
}
