/*
 * Shows a searchable, paged admin statistics table for one project in one of three layouts, chosen
 * by the ProcessType argument: study completion per unit, pass rate per unit, or each user's exam
 * score and pass state. newInstance stores the project, type and exam count as arguments, and
 * setContentView reads them back before the layout is built. findViewByid wires up search, lets
 * initView pick the column headers, row adapter and request action, and returns the scroll view as
 * the pull target. Pulling from the start resets pageNum and pulling from the bottom fetches the
 * next page; both call getList. Its callbacks fill the shared mProcessList, advance pageNum and
 * switch the pull mode and the list or empty-image visibility.
 */
package com.peldevio.slwkt.fragment.admin;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.FragmentProjectProcessBinding;
import com.peldevio.slwkt.databinding.Table3ItemViewBinding;
import com.peldevio.slwkt.databinding.Table4ItemViewBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminCommonStatisticsEntity;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;
import com.peldevio.slwkt.utils.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 后台各项目的进度状态（考试/学习进度）
 *
 */
public class ProjectProcessFragment extends ElectricPullView {
    private static final String ARG_EXTRA = "extra";
    /**
     * These values choose a state for showNoData: 1 shows only the empty image, 2 shows only the
     * list, and 3 hides the list and makes the image invisible while it still takes up space.
     */
    private static final int HV_WITH_NO_DATA = 1;
    private static final int HV_INFO = 2;
    private static final int HV_NONE = 3;


    private FragmentProjectProcessBinding mBinding;
    /**
     * 1 selects study progress and 2 selects pass rate; any other value selects the per-user exam
     * score list.
     */
    private int mProcessType;
    /**
     * This is the next page to request. It goes back to BaseInfo.pageNum on a pull from the start
     * and rises by one after each successful page.
     */
    private int pageNum = BaseInfo.pageNum;
    private int pageSize = 20;
    private String action;  //区分考试和学习进度不同的action
    /**
     * The adapter is built on this same list, so clear and addAll followed by notifyDataSetChanged
     * are enough to redraw the table.
     */
    private ArrayList<AdminCommonStatisticsEntity> mProcessList = new ArrayList<>();
    private CommonDataBindingBaseAdapter mAdapter;
    private AdminProjectEntity projectEntity;

    /**
     * examCount is only parsed for the exam score type, and it must then hold an integer string.
     */
    public static ProjectProcessFragment newInstance(AdminProjectEntity projectEntity,
                                                     int ProcessType, String examCount) {
        Bundle args = new Bundle();
        args.putInt("ProcessType", ProcessType);
        args.putSerializable("project", projectEntity);
        args.putString("examCount",examCount);
        ProjectProcessFragment fragment = new ProjectProcessFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        projectEntity = (AdminProjectEntity) getArguments().getSerializable("project");
        mProcessType = getArguments().getInt("ProcessType");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_process, container, false);
        // The extra exam count row stays hidden unless initView picks the exam score type.
        mBinding.setShowExtra(false);
        return mBinding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {
        // The keyboard's search action starts the same search as the search icon.
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });

        mBinding.ivSearch.setOnClickListener(this);

        // This must run before any refresh, because getList depends on mAdapter and action being
        // set here.
        initView();

        // Both the list and the empty image stay hidden until the first response arrives.
        showNoData(HV_NONE);
        PullEntity entity = new PullEntity(mBinding.scrollView,PullEntity.TYPE_SCROLL,true);
        return entity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                doSearch();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void pullFromBottom() {
        // pageNum already points past the last loaded page, so this appends the following page.
        getList();
    }

    @Override
    public void pullFromStart() {
        // The reset makes the callback clear the old rows before it adds the first page.
        pageNum = BaseInfo.pageNum;
        getList();
    }


    private void initView() {

        if (mProcessType == 1) {
            mBinding.tv5Table4.setText("进度");
            mBinding.tv5Table5.setVisibility(View.GONE);
            mBinding.tv5Table3.setText("人数");
            mBinding.tv5Table2.setText("单位信息");
            mBinding.tv5Table1.setText("序号");
            mBinding.etSearch.setHint("请输入单位搜索");
            mAdapter = new CommonDataBindingBaseAdapter<AdminCommonStatisticsEntity, Table3ItemViewBinding>(R.layout.table_3_item_view
                    , mContext, mProcessList) {
                @Override
                public void initContentView(Table3ItemViewBinding dataBinding, int position, AdminCommonStatisticsEntity process) {

                    // The numeric addition happens before the string join, so position 0 shows
                    // "1".
                    dataBinding.tv3Table1.setText(position + 1 + "");
                    dataBinding.tv3Table2.setText(process.getDepartmentName());
                    dataBinding.tv3Table3.setText(process.getUserCount() + "");
                    // Completion is completeCount*100 divided by userCount through Tools.div with
                    // 2 as its third argument. For example, 3 done out of 8 users gives 300/8 =
                    // 37.5 before the percent sign.
                    dataBinding.tv3Table4.setText((Tools.div((process.getCompeleteCount() * 100), process.getUserCount(), 2, false)) + "%");
                }
            };
            action = "admin/studyProgress";
        } else if (mProcessType == 2) {

            mBinding.tv5Table4.setText("合格率");
            mBinding.tv5Table5.setVisibility(View.GONE);
            mBinding.tv5Table3.setText("人数");
            mBinding.tv5Table2.setText("单位信息");
            mBinding.tv5Table1.setText("序号");
            mBinding.etSearch.setHint("请输入单位搜索");
            mAdapter = new CommonDataBindingBaseAdapter<AdminCommonStatisticsEntity, Table3ItemViewBinding>(R.layout.table_3_item_view
                    , mContext, mProcessList) {
                @Override
                public void initContentView(Table3ItemViewBinding dataBinding, int position, AdminCommonStatisticsEntity process) {

                    dataBinding.tv3Table1.setText(position + 1 + "");
                    dataBinding.tv3Table2.setText(process.getDepartmentName());
                    dataBinding.tv3Table3.setText(process.getUserCount() + "");
                    // This is the same calculation using the pass count, so 6 passes among 8 users
                    // gives 600/8 = 75.
                    dataBinding.tv3Table4.setText((Tools.div((process.getPassScoreCount() * 100), process.getUserCount(), 2, false) ) + "%");
                }
            };
            action = "admin/userPassScore";

        } else { //考试成绩
            mBinding.tv5Table5.setVisibility(View.GONE);
            mBinding.tv5Table3.setText("考试成绩");
            mBinding.tv5Table4.setText("状态");
            mBinding.llExtraTest.setVisibility(View.VISIBLE);
            mBinding.setShowExtra(true);
            // When the argument is missing, "0" is used and the label reads "-1次". A value of "3"
            // shows "2次", and a non-integer string makes parseInt throw.
            String extraTestNum = getArguments().getString("examCount","0");
            mBinding.tvExtraTest.setText(Integer.parseInt(extraTestNum)-1+"次");
            mAdapter = new CommonDataBindingBaseAdapter<AdminCommonStatisticsEntity, Table4ItemViewBinding>(R.layout.table_4_item_view
                    , mContext, mProcessList) {
                @Override
                public void initContentView(Table4ItemViewBinding dataBinding, int position, AdminCommonStatisticsEntity process) {

                    dataBinding.tv4Table1.setText(position + 1 + "");
                    dataBinding.tv4Table2.setText(process.getUserName());
                    dataBinding.tv4Table3.setText(process.getIntScore() + "");
                    // Only a pass state of 1 counts as passed, and every other value shows as
                    // failed.
                    dataBinding.tv4Table4.setText(process.getPassState() == 1 ? "合格" : "不合格");
                }
            };

            action = "admin/userScoreList";
        }

        mBinding.lvListView.setAdapter(mAdapter);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }


    private void doSearch() {
        // The keyboard is hidden before the refresh so the results are not covered.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
        // The mode is set to pull-from-start before setRefreshing so that the triggered refresh
        // reloads page one with the new search text.
        mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mBinding.scrollView.setRefreshing();
    }

    private void getList() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // The search text is read and trimmed on each call, so every page reflects what is in the
        // box at that moment. The project type is sent as a string.
        api.GetAdminCommonStatisticsList(BaseInfo.getUserInfo().getCompanyId(), mBinding.etSearch.getText().toString().trim(), mBinding.etSearch.getText().toString().trim(),
                pageNum, pageSize, projectEntity.getProjectType() + "", projectEntity.getProjectId(),projectEntity.getProjectId(),projectEntity.getProjectId(),
                action, new RequestClientCallBack<ArrayList<AdminCommonStatisticsEntity>>() {
                    @Override
                    public void callBack(ArrayList<AdminCommonStatisticsEntity> result, int total) {
                        // If the host activity is gone, the response is dropped without touching
                        // any views.
                        if (activityAvailable()) {
                            mBinding.scrollView.onRefreshComplete();
                            dismissProgressDialog();
                            // A response to the first page replaces the rows, and later pages
                            // append to them.
                            if (pageNum == BaseInfo.pageNum) {
                                mProcessList.clear();
                            }
                            pageNum++;

                            mProcessList.addAll(result);
                            mAdapter.notifyDataSetChanged();

                            // More pages stay pullable while rows remain. For example, with a
                            // total of 45 and a page size of 20, two pages give 40 < 45 and the
                            // mode is BOTH. The third page reaches 45, and after that only a pull
                            // from the start is allowed.
                            if (mProcessList.size() < total)
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                            else
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                            // A successful response shows the list area even when it holds no
                            // rows.
                            showNoData(HV_INFO);
                        }
                    }

                    @Override
                    public void failed(ArrayList<AdminCommonStatisticsEntity> result) {
                        if (activityAvailable()) {
                            mBinding.scrollView.onRefreshComplete();
                            dismissProgressDialog();
                            // A failure keeps the list visible only when rows are already loaded
                            // and pageNum is not 1; otherwise, for example on a failed first load,
                            // the empty image is shown.
                            if ( mProcessList.size() > 0 && pageNum != 1) {
                                showNoData(HV_INFO);
                            } else {
                                showNoData(HV_WITH_NO_DATA);
                            }
                        }
                    }
                });
    }

    /**
     * The list area and the empty image are always set together, so exactly one state is visible
     * for each option.
     */
    private void showNoData(@ShowOptions int showType) {
        if (HV_WITH_NO_DATA == showType) {
            mBinding.llListDetail.setVisibility(View.GONE);
            mBinding.ivNoData.setVisibility(View.VISIBLE);
        } else if (HV_INFO == showType) {
            mBinding.llListDetail.setVisibility(View.VISIBLE);
            mBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mBinding.llListDetail.setVisibility(View.GONE);
            mBinding.ivNoData.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * This source-only IntDef lets lint limit showNoData arguments to the three constants and has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HV_WITH_NO_DATA, HV_INFO, HV_NONE})
    private @interface ShowOptions {
    }

}
