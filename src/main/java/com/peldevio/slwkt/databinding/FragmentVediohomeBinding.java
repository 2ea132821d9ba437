/*
 * Binds the fragment_vediohome layout to typed view fields, so callers reach its header,
 * pull-to-refresh scroll view, banner pager, four HomeTopItem entries, two NoScrollGridView lists
 * and the progress/retry row without findViewById. Every static inflate and bind factory ends in
 * the constructor. The constructor has mapBindings fill a 23-slot array and casts each slot into
 * its final field. The layout declares no variables, so the dirty-flag cycle only clears state:
 * invalidateAll marks one bit and requests a rebind, and executeBindings resets the flags without
 * touching any view.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.HomeTopItem;
import com.peldevio.slwkt.widget.NoScrollGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FragmentVediohomeBinding extends ViewDataBinding {

    /**
     * No included layouts are tracked, so mapBindings resolves only views in this layout's own
     * tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids take slots 1 to 22, and the constructor's casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.sr, 6);
        sViewsWithIds.put(R.id.ll_banner, 7);
        sViewsWithIds.put(R.id.vp, 8);
        sViewsWithIds.put(R.id.ll_study, 9);
        sViewsWithIds.put(R.id.typeone, 10);
        sViewsWithIds.put(R.id.typetwo, 11);
        sViewsWithIds.put(R.id.typethree, 12);
        sViewsWithIds.put(R.id.typefour, 13);
        sViewsWithIds.put(R.id.ll_recently, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.tv_more, 16);
        sViewsWithIds.put(R.id.lv, 17);
        sViewsWithIds.put(R.id.title1, 18);
        sViewsWithIds.put(R.id.gridView, 19);
        sViewsWithIds.put(R.id.ll, 20);
        sViewsWithIds.put(R.id.pb, 21);
        sViewsWithIds.put(R.id.tv_retry, 22);
    }

    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llBanner;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRecently;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llStudy;
    @NonNull
    public final NoScrollGridView lv;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x1. Any nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout is kept private. It has no entry in sViewsWithIds and is reached only
     * through slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final PullToRefreshScrollView sr;
    @NonNull
    public final ImageView title;
    @NonNull
    public final ImageView title1;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final ImageView tvRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final HomeTopItem typefour;
    @NonNull
    public final HomeTopItem typeone;
    @NonNull
    public final HomeTopItem typethree;
    @NonNull
    public final HomeTopItem typetwo;
    @NonNull
    public final ViewPager vp;

    /**
     * Expects root to be the inflated layout root. The final super argument 0 means no observable
     * fields are watched.
     */
    public FragmentVediohomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 23 covers slot 0 for the root plus the 22 id slots 1 through 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.gridView = (NoScrollGridView) bindings[19];
        this.ll = (LinearLayout) bindings[20];
        this.llBanner = (LinearLayout) bindings[7];
        this.llHeader = (LinearLayout) bindings[1];
        this.llLeft = (LinearLayout) bindings[2];
        this.llRecently = (LinearLayout) bindings[14];
        this.llRight = (LinearLayout) bindings[4];
        this.llStudy = (LinearLayout) bindings[9];
        this.lv = (NoScrollGridView) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker checked in bind. setRootTag
        // below then attaches this binding to the root under a separate key, so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        this.pb = (ProgressBar) bindings[21];
        this.sr = (PullToRefreshScrollView) bindings[6];
        this.title = (ImageView) bindings[15];
        this.title1 = (ImageView) bindings[18];
        this.tvMore = (TextView) bindings[16];
        this.tvRetry = (TextView) bindings[22];
        this.tvRight = (ImageView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.typefour = (HomeTopItem) bindings[13];
        this.typeone = (HomeTopItem) bindings[10];
        this.typethree = (HomeTopItem) bindings[12];
        this.typetwo = (HomeTopItem) bindings[11];
        this.vp = (ViewPager) bindings[8];
        setRootTag(root);
        // Schedules the first executeBindings pass, which here only clears the flags.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them, because 0x1 is the only bit this layout
     * uses.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings take, so a
     * concurrent reset is seen either fully or not at all.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every id is refused, and false tells the caller nothing was
     * stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock lets a later invalidateAll set fresh bits. The
     * snapshot goes unused because no view here is driven by an expression.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVediohomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVediohomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the resource and returns the binding instance built for that
        // layout id.
        return android.databinding.DataBindingUtil.<FragmentVediohomeBinding>inflate(inflater, R.layout.fragment_vediohome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVediohomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVediohomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view gets no container layout params and the caller must
        // add it somewhere. bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_vediohome, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVediohomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal layout/fragment_vediohome_0, so a view from another layout is rejected. A
     * null tag also fails, and the exception message shows whatever tag was found.
     */
    @NonNull
    public static FragmentVediohomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_vediohome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVediohomeBinding(bindingComponent, view);
    }
}
