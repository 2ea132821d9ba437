/*
 * Binds the project base-info layout to two variables, a ProjectBaseInfoFragment and a
 * ProjectBaseInfo, and exposes the layout's views as fields. setProject and setFragment store a
 * value, set a dirty bit and queue a rebind. executeBindings then writes the project's title into
 * tvName and, only after a full invalidation, attaches a click listener to ivNoData. That listener
 * forwards clicks through _internalCallbackOnClick to whichever fragment is set at click time. The
 * dirty bits are 0x1 for the fragment, 0x2 for the project and 0x4 for a full invalidation.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.BR;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.fragment.admin.ProjectBaseInfoFragment;
import com.peldevio.slwkt.model.entity.ProjectBaseInfo;

public class FragmentProjectBaseInfoBinding extends ViewDataBinding implements
        OnClickListener.Listener{
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Only ids 3 to 10 are listed; slots 1 and 2 are ivNoData and tvName, which mapBindings finds
     * through their own binding tags because expressions target them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.ll_base_detail, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.exerciseTime, 7);
        sViewsWithIds.put(R.id.ll_examtime, 8);
        sViewsWithIds.put(R.id.examtime, 9);
        sViewsWithIds.put(R.id.tv_depart, 10);
    }
    // views
    public final TextView examtime;
    public final TextView exerciseTime;
    public final ImageView ivNoData;
    public final LinearLayout llBaseDetail;
    public final LinearLayout llExamtime;
    public final LinearLayout llTime;
    private final FrameLayout mboundView0;
    public final ScrollView scrollView;
    public final TextView tvDepart;
    public final TextView tvName;
    public final TextView tvType;
    // variables
    private ProjectBaseInfoFragment mFragment;
    /**
     * Supplies tvName's text; when it is null, the title passed on is null.
     */
    private ProjectBaseInfo mProject;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * All bits are set at first; invalidateAll in the constructor then narrows them to 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentProjectBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0, the two tagged views at 1 and 2, and the mapped ids at 3 to
        // 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.examtime = (TextView) bindings[9];
        this.exerciseTime = (TextView) bindings[7];
        this.ivNoData = (ImageView) bindings[1];
        // Clears the binding tag that located this view, as is also done for the root and tvName.
        this.ivNoData.setTag(null);
        this.llBaseDetail = (LinearLayout) bindings[4];
        this.llExamtime = (LinearLayout) bindings[8];
        this.llTime = (LinearLayout) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (ScrollView) bindings[3];
        this.tvDepart = (TextView) bindings[10];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvType = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full refresh, because executeBindings tests
                // masks 0x4 and 0x6, which cover both the listener and the title; no view depends
                // on bit 0x1.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches BR ids to the typed setters; an unknown id returns false, and a value of the
        // wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            // fragment
            case BR.fragment :
                setFragment((ProjectBaseInfoFragment) variable);
                break;
            // project
            case BR.project :
                setProject((ProjectBaseInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which neither mask in executeBindings tests, so changing the fragment rebinds
     * no view; the click callback simply reads the new value later.
     */
    public void setFragment(ProjectBaseInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public ProjectBaseInfoFragment getFragment() {
        return mFragment;
    }
    /**
     * Bit 0x2 lies within mask 0x6. With flags 0x2, 0x2 & 0x6 is nonzero, so the title is
     * rewritten, while 0x2 & 0x4 is zero, so the listener is left alone.
     */
    public void setProject(ProjectBaseInfo Project) {
        this.mProject = Project;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.project);
        super.requestRebind();
    }
    public ProjectBaseInfo getProject() {
        return mProject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ProjectBaseInfoFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so setter calls made during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        ProjectBaseInfoFragment fragment = mFragment;
        // project
        ProjectBaseInfo project = mProject;
        // project.getTitle()
        String projectGetTitle = null;

        // The title is fetched when the project changed or everything was invalidated; a null
        // project leaves projectGetTitle null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (project != null) {
                    // read project.getTitle()
                    projectGetTitle = project.getTitle();
                }
        }
        // Only a full invalidation attaches the listener, because mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivNoData.setOnClickListener(mCallback1);
        }
        // Goes through TextViewBindingAdapter, which skips the write when the new text equals what
        // the view already shows.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, projectGetTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): project
        flag 2 (0x4L): null
    flag mapping end*/
    public static FragmentProjectBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProjectBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProjectBaseInfoBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_project_base_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentProjectBaseInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProjectBaseInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_project_base_info, null, false), bindingComponent);
    }
    public static FragmentProjectBaseInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProjectBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_project_base_info_0"; any other tag, or
        // none, makes it throw before a binding is built.
        if (!"layout/fragment_project_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProjectBaseInfoBinding(bindingComponent, view);
    }
}
