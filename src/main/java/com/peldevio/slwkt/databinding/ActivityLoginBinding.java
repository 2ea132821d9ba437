/*
 * Data binding class for activity_login. The constructor walks the inflated tree once, using the
 * id-to-slot table, and fills typed public view fields. The static inflate and bind factories
 * build an instance from the layout or from a view that is already inflated. There are no
 * variables or observed fields, so the dirty flags only record whether a rebind is pending, and
 * executeBindings clears them without setting anything on the views.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for activity_login: the background layer ll, the ll_select panel placed by
 * LoginActivity, the mode buttons and the login form. No variables are declared.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 12, so the count is 13.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.ll_select, 2);
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.btn_student, 4);
        sViewsWithIds.put(R.id.btn_admin, 5);
        sViewsWithIds.put(R.id.et_username, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.ll_remember, 8);
        sViewsWithIds.put(R.id.cb_autologin, 9);
        sViewsWithIds.put(R.id.bt_login, 10);
        sViewsWithIds.put(R.id.register, 11);
        sViewsWithIds.put(R.id.find_password, 12);
    }

    /**
     * All bits set, so a new binding counts as having pending work. The constructor's
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView btLogin;
    @NonNull
    public final TextView btnAdmin;
    @NonNull
    public final TextView btnStudent;
    @NonNull
    public final CheckBox cbAutologin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final TextView findPassword;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llRemember;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView register;
    @NonNull
    public final LinearLayout select;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields to watch, which matches onFieldChange ignoring
        // every change.
        super(bindingComponent, root, 0);
        // The casts below rely on these slot numbers. A new id needs its own slot, and the count
        // has to grow along with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btLogin = (TextView) bindings[10];
        this.btnAdmin = (TextView) bindings[5];
        this.btnStudent = (TextView) bindings[4];
        this.cbAutologin = (CheckBox) bindings[9];
        this.etPassword = (EditText) bindings[7];
        this.etUsername = (EditText) bindings[6];
        this.findPassword = (TextView) bindings[12];
        this.ll = (LinearLayout) bindings[1];
        this.llRemember = (LinearLayout) bindings[8];
        this.llSelect = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked on the root. setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can find it again.
        this.mboundView0.setTag(null);
        this.register = (TextView) bindings[11];
        this.select = (LinearLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags can be set from any thread and are read where bindings run, so every access is
        // done under this lock.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: the layout declares no variables, so no id is accepted.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change leads to a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidation that arrives while
        // bindings run is kept for the next pass. Nothing is bound, so the value read is not used
        // further.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default binding component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil looks up this layout id and calls bind on the inflated root.
		return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.peldevio.slwkt.R.layout.activity_login, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the root's XML layout params are not applied, then checks
		// the root's tag in bind.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.activity_login, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityLoginBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Only a view whose tag is this layout's data binding tag is accepted. A view from any
		// other layout, or one with no tag, throws an exception.
		if (!"layout/activity_login_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityLoginBinding(bindingComponent, view);
	}
}
