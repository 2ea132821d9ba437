/*
 * Binds one VideoInfo to the video_info_item row: its file name is written into tvName, while the
 * icon is only located for callers to set. setVideoInfo, or setVariable with the videoInfo id,
 * stores the object, sets bit 0x1 and asks for a rebind. executeBindings later takes and clears
 * the flags under the lock and, if bit 0x1 or 0x2 is set, reads the file name and pushes it to the
 * text view. A null VideoInfo leaves the name null, so tvName is given a null text. The static
 * factories reach the constructor through the tag-checked bind or through DataBindingUtil.
 */
package com.peldevio.slwkt.databinding;

import com.peldevio.slwkt.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.model.entity.VideoInfo;

/**
 * Binding for video_info_item, one row of a course's files. It binds the VideoInfo's file name to
 * tvName; ivFrontIcon is only located.
 */
public class VideoInfoItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvName is bound, so it takes slot 1 through its binding_1 tag; the icon has the only id
        // entry, at slot 2.
        sViewsWithIds.put(R.id.iv_front_icon, 2);
    }

    /**
     * Read by executeBindings on each pass; null is allowed and yields a null file name.
     */
    @Nullable
    private VideoInfo mVideoInfo;
    /**
     * Bit 0x1 means videoInfo changed, and bit 0x2 means everything is invalid.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivFrontIcon;
    @NonNull
    public final TextView tvName;

    @NonNull
    private final LinearLayout mboundView0;

    public VideoInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts assume tvName sits at slot 1 and the icon at slot 2, which matches the tags
        // and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivFrontIcon = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's marker tag makes a second bind on this view fail the check in bind.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything invalid, and because executeBindings tests the mask 0x3 this
            // also rebinds the name.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and is cleared only for unknown ids, so the return value says whether this
        // binding owns variableId.
        boolean variableSet = true;
        switch (variableId) {
            // 16 is the videoInfo id.
            case BR.videoInfo:
                // The cast throws ClassCastException if a caller passes something other than a
                // VideoInfo under this id.
                setVideoInfo((VideoInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVideoInfo(@Nullable VideoInfo VideoInfo) {
        this.mVideoInfo = VideoInfo;
        synchronized (this) {
            // OR keeps an earlier 0x2, so a full invalidation is not lost: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listener registered on this binding that videoInfo changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.videoInfo);
        super.requestRebind();
    }

    @Nullable
    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // videoInfo is held as a plain field, not observed, so a change inside it shows only after
        // another setVideoInfo call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String videoInfoFileName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and the read below use the same object.
        VideoInfo videoInfo = mVideoInfo;

        // 0x3 covers the setter bit 0x1 and the full-invalidate bit 0x2; for example, the flag 0x2
        // left after construction still loads the name.
        if ((dirtyFlags & 0x3L) != 0) {


            if (videoInfo != null) {
                // read videoInfo.fileName
                videoInfoFileName = videoInfo.getFileName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same mask as the read, so the text is touched only when the name was
            // computed in this pass.
            TextViewBindingAdapter.setText(this.tvName, videoInfoFileName);
        }
    }

    @NonNull
    public static VideoInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout id to DataBindingUtil, which adds the row to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<VideoInfoItemBinding>inflate(inflater, R.layout.video_info_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VideoInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.video_info_item, null, false), bindingComponent);
    }

    @NonNull
    public static VideoInfoItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from video_info_item, and roots already bound, because the
        // constructor clears this tag.
        if (!"layout/video_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoInfoItemBinding(bindingComponent, view);
    }
}
