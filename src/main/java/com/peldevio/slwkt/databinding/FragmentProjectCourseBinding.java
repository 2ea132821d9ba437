/*
 * Keeps typed references to the root LinearLayout, the pull-to-refresh scroll view and the
 * NoScrollListView of fragment_project_course, plus a ProjectCourseFragment variable. The
 * constructor maps the tree by id and marks the binding dirty. setFragment stores the fragment,
 * sets bit 0x1 and requests a rebind. executeBindings only takes and clears the dirty flags. The
 * static factories inflate the layout or check a view's layout tag before building the binding.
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
import android.widget.LinearLayout;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.fragment.admin.ProjectCourseFragment;
import com.peldevio.slwkt.widget.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Binding for fragment_project_course: the course list inside a pull-to-refresh scroll view, and
 * the fragment variable. No view reads the fragment.
 */
public class FragmentProjectCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; the ids take slots 1 and 2, so the count is 3.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.lv_course, 2);
    }
    // views
    @NonNull
    public final NoScrollListView lvCourse;
    /**
     * The root from slot 0. It is private, and only its tag is cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshScrollView scrollView;
    // variables
    @Nullable
    private ProjectCourseFragment mFragment;

    public FragmentProjectCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvCourse = (NoScrollListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (PullToRefreshScrollView) bindings[1];
        setRootTag(root);
        // Leaves bit 0x2 pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. executeBindings tests no bit, so this value only
                // matters to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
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

    /**
     * A value of another type for the fragment id throws ClassCastException. Null is accepted and
     * clears the field.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the id for fragment. Other ids return false.
            if (BR.fragment == variableId) {
                setFragment((ProjectCourseFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFragment(@Nullable ProjectCourseFragment Fragment) {
        // getFragment returns the last value set here, and null before any call.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change even though executeBindings never reads the field.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Nullable
    public ProjectCourseFragment getFragment() {
        return mFragment;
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
    }
    @NonNull
    public static FragmentProjectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProjectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws if DataBindingUtil maps this layout to a different binding class.
        return (FragmentProjectCourseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_project_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProjectCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProjectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout params are not resolved against a container.
        return bind(inflater.inflate(R.layout.fragment_project_course, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProjectCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProjectCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, null included, throws before any binding
        // is built.
        if (!"layout/fragment_project_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProjectCourseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
