/*
 * Binds the fragment_video_detail_info layout and fills its name and detail TextViews from a
 * VideoCourse variable. Callers supply the course through setVideoCourse or setVariable with
 * BR.videoCourse. Either path sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes a locked snapshot of the flags and, when either bit is set,
 * copies courseName and courseDesc into the two views. The static inflate and bind factories all
 * reach the constructor, which maps four views and triggers the first pass.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.slwkt.BR;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.model.entity.VideoCourse;

public class FragmentVideoDetailInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is looked up by id, in slot 3. The root and the two text views fill
        // slots 0 to 2 through their binding tags.
        sViewsWithIds.put(R.id.scroll_view, 3);
    }

    @Nullable
    private VideoCourse mVideoCourse;
    /**
     * Bit 0x1 means the course changed, and bit 0x2 means everything must be rebound. The initial
     * -1 marks every bit pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvName;

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentVideoDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (ScrollView) bindings[3];
        this.tvDetail = (TextView) bindings[2];
        // The text views' tags are cleared after mapping, so they no longer carry binding markers.
        this.tvDetail.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes both text views even before any course
        // is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 alone. Because executeBindings tests the mask 0x3, this still
     * refreshes both views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
     * Only BR.videoCourse is accepted. Passing a non-VideoCourse object with that id throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.videoCourse:
                setVideoCourse((VideoCourse) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * ORing in bit 0x1 keeps any pending 0x2 from invalidateAll; for example, flags 0x2 become
     * 0x3. notifyPropertyChanged alerts observers of this binding, and requestRebind schedules the
     * pass that reads the new course.
     */
    public void setVideoCourse(@Nullable VideoCourse VideoCourse) {
        this.mVideoCourse = VideoCourse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoCourse);
        super.requestRebind();
    }

    @Nullable
    public VideoCourse getVideoCourse() {
        return mVideoCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works from a snapshot, so a setVideoCourse call made during the pass sets new bits for the
     * following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String videoCourseCourseDesc = null;
        String videoCourseCourseName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoCourse videoCourse = mVideoCourse;

        // Mask 0x3 matches either a course change or a full invalidate. For example, a snapshot of
        // 0x1 gives 0x1 & 0x3 = 1, so the getters below run.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null course skips both getters and leaves the strings null, which then clears the
            // views below.
            if (videoCourse != null) {
                // read videoCourse.courseDesc
                videoCourseCourseDesc = videoCourse.getCourseDesc();
                // read videoCourse.courseName
                videoCourseCourseName = videoCourse.getCourseName();
            }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were fetched. TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDetail, videoCourseCourseDesc);
            TextViewBindingAdapter.setText(this.tvName, videoCourseCourseName);
        }
    }

    @NonNull
    public static FragmentVideoDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentVideoDetailInfoBinding>inflate(inflater, R.layout.fragment_video_detail_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVideoDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root. bind validates its
        // tag first.
        return bind(inflater.inflate(R.layout.fragment_video_detail_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVideoDetailInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoDetailInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/fragment_video_detail_info_0, including an
        // untagged view, before a binding is built on it.
        if (!"layout/fragment_video_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoDetailInfoBinding(bindingComponent, view);
    }
}
