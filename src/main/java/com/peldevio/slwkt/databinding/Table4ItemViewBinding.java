/*
 * Binds the table_4_item_view layout: its LinearLayout root and the TextViews tv_4_table_1 through
 * tv_4_table_4 become fields, filled once from the five slots of mapBindings. The static methods
 * return an instance either through bind's marker-tag check or through DataBindingUtil's inflate
 * for this layout id. The dirty-flag word, touched only inside synchronized blocks, links
 * invalidateAll, hasPendingBindings and executeBindings. With no variables or observed fields, the
 * binding holds view references and tracks pending passes but sets no view content.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for table_4_item_view: a four-cell row (number, name, score, pass state) of the
 * exam score table. No variables are declared.
 */
public class Table4ItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 4, so the count is 5.
        sViewsWithIds.put(R.id.tv_4_table_1, 1);
        sViewsWithIds.put(R.id.tv_4_table_2, 2);
        sViewsWithIds.put(R.id.tv_4_table_3, 3);
        sViewsWithIds.put(R.id.tv_4_table_4, 4);
    }

    /**
     * Starts as -1 so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tv4Table1;
    @NonNull
    public final TextView tv4Table2;
    @NonNull
    public final TextView tv4Table3;
    @NonNull
    public final TextView tv4Table4;

    public Table4ItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers come from sViewsWithIds, so each field's cast and its id must use the same
        // number.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv4Table1 = (TextView) bindings[1];
        this.tv4Table2 = (TextView) bindings[2];
        this.tv4Table3 = (TextView) bindings[3];
        this.tv4Table4 = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so the read-and-clear in executeBindings cannot lose this
            // mark.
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
        // No variable is declared, so any id is refused and the value is ignored.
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
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static Table4ItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static Table4ItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<Table4ItemViewBinding>inflate(inflater, com.peldevio.slwkt.R.layout.table_4_item_view, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static Table4ItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Uses DataBindingUtil's default component; the two-argument form lets a caller pass its
		// own.
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static Table4ItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.table_4_item_view, null, false), bindingComponent);
	}
	@NonNull
	public static Table4ItemViewBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static Table4ItemViewBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Rejects a view whose tag is not this layout's marker, e.g. a view from another layout,
		// or a root already bound and so holding a null tag. The message includes the tag found.
		if (!"layout/table_4_item_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new Table4ItemViewBinding(bindingComponent, view);
	}
}
