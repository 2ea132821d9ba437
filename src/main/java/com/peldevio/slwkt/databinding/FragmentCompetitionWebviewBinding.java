/*
 * Gives typed access to the six views of fragment_competition_webview: the root in slot 0 and five
 * views found by id. The constructor gets them from one mapBindings pass over the inflated tree,
 * casts each slot to its field, tags the root with this binding and requests a first bind. Callers
 * get an instance from the static inflate overloads or from bind, which accepts only a view whose
 * tag names this layout. With no expressions declared, the dirty flag only records whether a
 * rebind pass is pending.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Binding for fragment_competition_webview: the back bar ll_left, then ll holding the web view,
 * covered by rl_retry when loading fails. No variables are declared.
 */
public class FragmentCompetitionWebviewBinding extends ViewDataBinding {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings to decide which slot each id-bearing view fills. Every slot used here
     * must be below the count of 6 passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 to 5, so the count is 6.
        sViewsWithIds.put(R.id.ll_left, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.rl_retry, 4);
        sViewsWithIds.put(R.id.tv_retry, 5);
    }

    /**
     * All bits are set at first, and invalidateAll in the constructor replaces them with 1. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlRetry;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final WebView webview;

    /**
     * root must be the root of fragment_competition_webview, because slot 0 is cast to
     * LinearLayout. The 0 given to super declares that no observable fields are watched.
     */
    public FragmentCompetitionWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns an array of 6. For example, the view with id webview
        // comes back in bindings[3] and rl_retry in bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ll = (LinearLayout) bindings[2];
        this.llLeft = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its layout tag gone, this root fails the check in bind if it is passed there again.
        this.mboundView0.setTag(null);
        this.rlRetry = (RelativeLayout) bindings[4];
        this.tvRetry = (TextView) bindings[5];
        // The casts follow the view classes in the layout; a class change there makes the matching
        // cast throw ClassCastException.
        this.webview = (WebView) bindings[3];
        // Links this binding to the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag against the concurrent read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requests a later executeBindings pass rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run once since the last invalidation.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every call returns false and nothing is stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both branches return false, so no field change ever triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means two passes never both see the same pending
        // work; no view needs updating.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@NonNull
	public static FragmentCompetitionWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentCompetitionWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// The library inflates the layout into root, attaching it only when attachToRoot is true,
		// and builds this binding type.
		return android.databinding.DataBindingUtil.<FragmentCompetitionWebviewBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_competition_webview, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentCompetitionWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentCompetitionWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// With no parent the inflated root is detached; bind then verifies its tag.
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_competition_webview, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentCompetitionWebviewBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentCompetitionWebviewBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		// Accepts only the tag this layout's root is inflated with. A cleared or foreign tag
		// throws, and the message includes the tag found.
		if (!"layout/fragment_competition_webview_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentCompetitionWebviewBinding(bindingComponent, view);
	}
}
