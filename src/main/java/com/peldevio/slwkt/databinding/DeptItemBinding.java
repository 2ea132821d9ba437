/*
 * Exposes the views of the dept_item layout as typed fields. The inflate overloads either go
 * through DataBindingUtil or inflate and then call bind, which checks the root tag before
 * constructing. The constructor resolves the six listed view IDs plus the root into array slots
 * and assigns fields from them; unlike some bindings, the root is public as ll. No data variables
 * exist, so the flag methods only track whether a rebind is pending and executeBindings updates no
 * view.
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
import com.peldevio.slwkt.widget.NoScrollListView;

public class DeptItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_two, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_row, 3);
        sViewsWithIds.put(R.id.row, 4);
        sViewsWithIds.put(R.id.ll_lv, 5);
        sViewsWithIds.put(R.id.lv, 6);
    }

    /**
     * All bits set at first so the new binding reports pending work; read and written only while
     * holding the instance lock.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llLv;
    @NonNull
    public final LinearLayout llRow;
    @NonNull
    public final LinearLayout llTwo;
    @NonNull
    public final NoScrollListView lv;
    @NonNull
    public final ImageView row;
    @NonNull
    public final TextView tvTitle;

    public DeptItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every index used below must match an entry in sViewsWithIds or slot 0; the casts throw
        // if the layout's view types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ll = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after binding has read it.
        this.ll.setTag(null);
        this.llLv = (LinearLayout) bindings[5];
        this.llRow = (LinearLayout) bindings[3];
        this.llTwo = (LinearLayout) bindings[1];
        this.lv = (NoScrollListView) bindings[6];
        this.row = (ImageView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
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
	public static DeptItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DeptItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<DeptItemBinding>inflate(inflater, com.peldevio.slwkt.R.layout.dept_item, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DeptItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DeptItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.dept_item, null, false), bindingComponent);
	}
	@NonNull
	public static DeptItemBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DeptItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/dept_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DeptItemBinding(bindingComponent, view);
	}
}
