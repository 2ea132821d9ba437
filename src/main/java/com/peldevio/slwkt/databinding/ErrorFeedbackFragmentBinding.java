/*
 * Binds the error_feedback_fragment layout, rooted at a ScrollView, to typed fields for a submit
 * text, a subjective-answer container, a list, a picture chooser and a title/content view.
 * Creation always passes through the constructor: inflate either delegates to DataBindingUtil or
 * inflates and calls bind, and bind checks the root tag first. The constructor fills its fields
 * from the array mapBindings builds from sViewsWithIds. Because no variables are declared,
 * setVariable and onFieldChange accept nothing, and executeBindings only resets the dirty flag
 * that invalidateAll sets.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevio.photoselectmoudle.widget.CommonPictureChooseView;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.widget.CommonTitleContentView;
import com.peldevio.slwkt.widget.NoScrollListView;

public class ErrorFeedbackFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_subjective, 1);
        sViewsWithIds.put(R.id.problem_picture_choose, 2);
        sViewsWithIds.put(R.id.question, 3);
        sViewsWithIds.put(R.id.lv, 4);
        sViewsWithIds.put(R.id.commit, 5);
    }

    /**
     * Initialised to -1 so a fresh binding counts as pending; guarded by the instance lock
     * everywhere it is used.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView commit;
    @NonNull
    public final LinearLayout llSubjective;
    @NonNull
    public final NoScrollListView lv;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final CommonPictureChooseView problemPictureChoose;
    @NonNull
    public final CommonTitleContentView question;

    public ErrorFeedbackFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indexes below must agree with sViewsWithIds; CommonPictureChooseView and
        // CommonTitleContentView come from the layout, so changing their tags there breaks these
        // casts with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commit = (TextView) bindings[5];
        this.llSubjective = (LinearLayout) bindings[1];
        this.lv = (NoScrollListView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the layout tag from the root now that the binding has claimed it.
        this.mboundView0.setTag(null);
        this.problemPictureChoose = (CommonPictureChooseView) bindings[2];
        this.question = (CommonTitleContentView) bindings[3];
        // Stores this binding on the root so later rebinding can find it, then marks everything
        // dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 keeps hasPendingBindings true until executeBindings runs; requestRebind is
            // made outside the lock.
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
	public static ErrorFeedbackFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErrorFeedbackFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ErrorFeedbackFragmentBinding>inflate(inflater, com.peldevio.slwkt.R.layout.error_feedback_fragment, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ErrorFeedbackFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErrorFeedbackFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.error_feedback_fragment, null, false), bindingComponent);
	}
	@NonNull
	public static ErrorFeedbackFragmentBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErrorFeedbackFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/error_feedback_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ErrorFeedbackFragmentBinding(bindingComponent, view);
	}
}
