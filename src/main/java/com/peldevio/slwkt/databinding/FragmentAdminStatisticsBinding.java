/*
 * Gives typed access to the admin statistics screen: a header, a pull-to-refresh scroll view,
 * summary text views and a set of SinglelineItem rows. The inflate and bind factories check the
 * root tag and build the binding, whose constructor assigns fields from the slots mapBindings
 * fills from sViewsWithIds. It holds one variable, info, which setVariable or setInfo stores and
 * getInfo returns. executeBindings only clears the dirty flags and writes nothing to the views, so
 * callers must fill the views themselves.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevio.slwkt.BR;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.model.entity.AdminStatisticsEntity;
import com.peldevio.slwkt.widget.SinglelineItem;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FragmentAdminStatisticsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_rank, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.tv_train_projects, 5);
        sViewsWithIds.put(R.id.tv_student_num, 6);
        sViewsWithIds.put(R.id.tv_train_num, 7);
        sViewsWithIds.put(R.id.people_online, 8);
        sViewsWithIds.put(R.id.sl_course_num, 9);
        sViewsWithIds.put(R.id.sl_lib_num, 10);
        sViewsWithIds.put(R.id.sl_train_num, 11);
        sViewsWithIds.put(R.id.sl_train_per_person, 12);
        sViewsWithIds.put(R.id.sl_year_period, 13);
        sViewsWithIds.put(R.id.sl_year_period_per_person, 14);
        sViewsWithIds.put(R.id.sl_sum_period, 15);
        sViewsWithIds.put(R.id.sl_sum_period_per_person, 16);
    }

    /**
     * Set to -1 at start so every bit reads as dirty and the binding counts as pending; all access
     * is under the instance lock.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final RelativeLayout llHeader;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SinglelineItem peopleOnline;
    @NonNull
    public final PullToRefreshScrollView scrollView;
    @NonNull
    public final SinglelineItem slCourseNum;
    @NonNull
    public final SinglelineItem slLibNum;
    @NonNull
    public final SinglelineItem slSumPeriod;
    @NonNull
    public final SinglelineItem slSumPeriodPerPerson;
    @NonNull
    public final SinglelineItem slTrainNum;
    @NonNull
    public final SinglelineItem slTrainPerPerson;
    @NonNull
    public final SinglelineItem slYearPeriod;
    @NonNull
    public final SinglelineItem slYearPeriodPerPerson;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvStudentNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTrainNum;
    @NonNull
    public final TextView tvTrainProjects;
    // variables
    @Nullable
    private AdminStatisticsEntity mInfo;

    public FragmentAdminStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index cast below must match sViewsWithIds; for example bindings[4] is the
        // PullToRefreshScrollView mapped from R.id.scroll_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.llHeader = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.peopleOnline = (SinglelineItem) bindings[8];
        this.scrollView = (PullToRefreshScrollView) bindings[4];
        this.slCourseNum = (SinglelineItem) bindings[9];
        this.slLibNum = (SinglelineItem) bindings[10];
        this.slSumPeriod = (SinglelineItem) bindings[15];
        this.slSumPeriodPerPerson = (SinglelineItem) bindings[16];
        this.slTrainNum = (SinglelineItem) bindings[11];
        this.slTrainPerPerson = (SinglelineItem) bindings[12];
        this.slYearPeriod = (SinglelineItem) bindings[13];
        this.slYearPeriodPerPerson = (SinglelineItem) bindings[14];
        this.tvRank = (TextView) bindings[3];
        this.tvStudentNum = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        this.tvTrainNum = (TextView) bindings[7];
        this.tvTrainProjects = (TextView) bindings[5];
        // Stores this binding on the root view, then flags everything for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag value makes hasPendingBindings return true; this one holds until
            // executeBindings zeroes it.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only in the default branch, so the result tells the caller
        // whether the id was recognised.
        boolean variableSet = true;
        switch (variableId) {
            // id of the "info" variable
            case BR.info:
                // The cast throws ClassCastException if a non-null object of another type is
                // passed under BR.info; null is stored as is.
                setInfo((AdminStatisticsEntity) variable);
                break;
            default:
                // An unknown id leaves mInfo unchanged and reports false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(@Nullable AdminStatisticsEntity Info) {
        // Only replaces the reference: no dirty bit is set and no rebind is requested.
        this.mInfo = Info;
    }
    @Nullable
    public AdminStatisticsEntity getInfo() {
        return mInfo;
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
	public static FragmentAdminStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentAdminStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<FragmentAdminStatisticsBinding>inflate(inflater, com.peldevio.slwkt.R.layout.fragment_admin_statistics, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentAdminStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentAdminStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.peldevio.slwkt.R.layout.fragment_admin_statistics, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentAdminStatisticsBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentAdminStatisticsBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_admin_statistics_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentAdminStatisticsBinding(bindingComponent, view);
	}
}
