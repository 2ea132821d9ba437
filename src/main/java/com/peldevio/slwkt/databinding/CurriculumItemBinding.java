/*
 * Wraps the views of the curriculum_item layout so callers reach them as typed fields. The static
 * inflate and bind methods produce a view tree, check its root tag and pass it to the constructor.
 * The constructor uses mapBindings to place each listed view ID in a fixed slot, then assigns the
 * fields from those slots. mDirtyFlags is guarded by the instance lock: invalidateAll raises it
 * and asks for a rebind, and executeBindings clears it without touching any view, since the layout
 * has no variables.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.RoundedRectangle;

public class CurriculumItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.img_right, 5);
    }

    /**
     * Starts at -1 (every bit set) so hasPendingBindings is true until the first executeBindings;
     * only touched under the instance lock.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final RoundedRectangle icon;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    public CurriculumItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers below must match sViewsWithIds; a changed view type in the layout makes the
        // matching cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (RoundedRectangle) bindings[1];
        this.imgRight = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once it has been consumed.
        this.mboundView0.setTag(null);
        this.number = (TextView) bindings[2];
        this.tvLeft = (TextView) bindings[3];
        this.tvRight = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static CurriculumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CurriculumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<CurriculumItemBinding>inflate(inflater, com.peldevio.slwkt.R.layout.curriculum_item, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static CurriculumItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CurriculumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.curriculum_item, null, false), bindingComponent);
	}
	@NonNull
	public static CurriculumItemBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CurriculumItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/curriculum_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CurriculumItemBinding(bindingComponent, view);
	}
}
