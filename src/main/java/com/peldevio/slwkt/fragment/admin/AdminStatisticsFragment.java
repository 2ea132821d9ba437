/*
 * Admin statistics screen on a pull-to-refresh scroll view: total learners and study time, course,
 * question bank and online counts, this year's hours and the yearly per-person average. The first
 * load is delayed through RefreshHandler: initLoad posts a message 150 ms later, which shows a
 * progress dialog and calls pullFromStart, the same path a top pull takes into getInfo.
 * pullFromBottom does nothing, as the data is not paged. The rank label opens the ranking list
 * screen in CommonFragmentActivity.
 */
package com.peldevio.slwkt.fragment.admin;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.FragmentAdminStatisticsBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminStatisticsEntity;
import com.peldevio.slwkt.utils.Tools;

import java.lang.ref.WeakReference;

public class AdminStatisticsFragment extends ElectricPullView {

    /**
     * Message code that RefreshHandler acts on; other codes are ignored.
     */
    private static final int INIT_REFRESH = 100;

    /**
     * Static and weakly referenced so a queued message does not keep the fragment alive; if the
     * fragment is gone when it arrives, nothing happens.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<AdminStatisticsFragment> mWeakReference;

        RefreshHandler(AdminStatisticsFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INIT_REFRESH) {
                AdminStatisticsFragment fragment = mWeakReference.get();
                if (fragment != null) {
                    fragment.showProgressDialog("加载数据");
                    fragment.pullFromStart();
                }
            }
        }
    }

    private FragmentAdminStatisticsBinding mBinding;

    private RefreshHandler mHandler;

    /**
     * Attaches an empty argument bundle; no arguments are read here.
     */
    public static AdminStatisticsFragment newInstance() {
        Bundle args = new Bundle();
        AdminStatisticsFragment fragment = new AdminStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_statistics, container, false);
        // Created along with the view; initLoad dereferences it, so it must not run before this
        // method.
        mHandler = new RefreshHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {

        PullEntity pullEntity = new PullEntity(mBinding.scrollView, PullEntity.TYPE_SCROLL, true);

        mBinding.tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                // The screen type travels as the enum ordinal, so it depends on the declaration
                // order of CommonFragmentActivityType.
                intent.putExtra("type", CommonFragmentActivityType.AdminRankListFragment.ordinal());
                intent.putExtra("title", "排行榜");
                startActivity(intent);
            }
        });
        return pullEntity;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void pullFromStart() {
        getInfo();
    }

    @Override
    public void pullFromBottom() {

    }

    @Override
    protected void initLoad() {
        // Delays the first load by 150 ms instead of starting it immediately.
        mHandler.sendEmptyMessageDelayed(INIT_REFRESH, 150);
    }

    // 忽略了分页请求

    /**
     * 获取管理首页信息
     */
    private void getInfo() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetAdminHomePageInfo(BaseInfo.getUserInfo().getCompanyId(), "admin/analyze", new RequestClientCallBack<AdminStatisticsEntity>() {
            @Override
            public void callBack(AdminStatisticsEntity result, int totalPageSize) {
                // Views are only touched while the host is still available, as the response can
                // arrive after it has gone.
                if (activityAvailable()) {
                    dismissProgressDialog();
                    mBinding.scrollView.onRefreshComplete();
                    if (result != null) {
                        mBinding.tvStudentNum.setText(result.getUserCount());// 总人数
                        mBinding.tvTrainNum.setText(Tools.changePeriod(result.getSumStudyTime()));// 总学时

                        mBinding.slCourseNum.setrightText(result.getCourseCount());// 课程数
                        mBinding.slLibNum.setrightText(result.getQuestionCount());// 题库数
                        mBinding.peopleOnline.setrightText(result.getTotal());// 在线人数
                        mBinding.slYearPeriod.setrightText(Tools.changePeriod(result.getYearTrainTime()));// 本年度学时
                        // Yearly total divided by head count with integer division, e.g. 7200 over
                        // 3 learners gives 2400; a count of zero shows 0 instead of dividing.
                        int userCount = Integer.parseInt(result.getUserCount());
                        mBinding.slYearPeriodPerPerson.setrightText(Tools.changePeriod(userCount > 0 ? result.getYearTrainTime() / userCount : 0));// 本年度人均学时
                    } else {
                        // A null result only gets a retry toast, and the previously shown figures
                        // stay.
                        ToastUtils.showToast("服务器返回数据错误，请重试");
                    }
                }
            }

            @Override
            public void failed(AdminStatisticsEntity result) {
                // Same guard as the success path; failure only ends the refresh and the dialog.
                if (activityAvailable()) {
                    dismissProgressDialog();
                    mBinding.scrollView.onRefreshComplete();
                }
            }
        });
    }
}
