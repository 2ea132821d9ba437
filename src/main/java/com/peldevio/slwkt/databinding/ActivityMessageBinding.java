/*
 * Binds the activity_message layout to typed view fields: a header with left and right areas, a
 * title, a right-hand label, and a message title with four message text views. The layout declares
 * no variables, so no data is ever pushed into the views, and the dirty-flag bookkeeping only
 * tracks whether a rebind is pending. Instances come from the static inflate and bind methods,
 * which all end in bind(View, DataBindingComponent); it checks the root tag before calling the
 * constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

public class ActivityMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.message_title, 6);
        sViewsWithIds.put(R.id.message_one, 7);
        sViewsWithIds.put(R.id.message_two, 8);
        sViewsWithIds.put(R.id.message_three, 9);
        sViewsWithIds.put(R.id.message_four, 10);
    }
    // views
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView messageFour;
    @NonNull
    public final TextView messageOne;
    @NonNull
    public final TextView messageThree;
    @NonNull
    public final TextView messageTitle;
    @NonNull
    public final TextView messageTwo;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 11 slots are the root plus the ten ids above. Each cast below must match the slot
        // given in sViewsWithIds; for example, R.id.message_four is mapped to 10 and is read from
        // bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llHeader = (LinearLayout) bindings[1];
        this.llLeft = (LinearLayout) bindings[2];
        this.llRight = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root passed in, so this clears the tag that bind checked.
        this.rootLayout.setTag(null);
        this.messageFour = (TextView) bindings[10];
        this.messageOne = (TextView) bindings[7];
        this.messageThree = (TextView) bindings[9];
        this.messageTitle = (TextView) bindings[6];
        this.messageTwo = (TextView) bindings[8];
        this.tvRight = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Leaves the single pending flag set and requests a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags
                // with just bit 0.
                mDirtyFlags = 0x1L;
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
     * With no variables, every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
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
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.peldevio.slwkt.R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.peldevio.slwkt.R.layout.activity_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was bound earlier had its tag cleared by the constructor, so binding it a
        // second time throws here.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
