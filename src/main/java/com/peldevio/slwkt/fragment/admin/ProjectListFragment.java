/*
 * Shows a pull-to-refresh list of admin projects, loaded 20 at a time through
 * HttpApiImpl.GetAdminProjectList, and opens a project's detail screen on tap. newInstance stores
 * pageType and personId as arguments, and setContentView reads them back and inflates the binding.
 * findViewByid then builds the adapter over mProjectList and hands the scroll view to the base
 * class as a PullEntity. Pulling from the top resets pageNum and reloads, and pulling from the
 * bottom asks for the next page. The callback clears or appends rows, advances pageNum, and keeps
 * bottom-pull on only while fewer rows than the server total are held.
 */
package com.peldevio.slwkt.fragment.admin;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.AdminProjectItemBinding;
import com.peldevio.slwkt.databinding.FragmentProjectListBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;
import com.peldevio.slwkt.utils.Tools;

import java.util.ArrayList;

/**
 * @description: 项目列表。pageType 0 is the company's projects (the admin home tab, with its own
 * header); pageType 3 with a personId is the projects that person takes part in (opened from the
 * people archive inside CommonFragmentActivity, whose title bar replaces the header). Pages of 20.
 */
public class ProjectListFragment extends ElectricPullView implements AdapterView.OnItemClickListener {

    /**
     * Argument keys shared by newInstance and setContentView; both must use the same strings, or
     * the values read back are 0 and null.
     */
    private static final String ARG_PAGE_TYPE = "pageType";
    private static final String ARG_PERSON_ID = "personId";

    private FragmentProjectListBinding mBinding;

    private int mPageType;
    private String mPersonId;

    private CommonDataBindingBaseAdapter mAdapter;
    /**
     * The adapter is handed this list as its data, so rows change only by editing this list and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<AdminProjectEntity> mProjectList = new ArrayList<>();

    /**
     * Page counter: reset to BaseInfo.pageNum for a refresh, advanced after each page received.
     */
    private int pageNum = BaseInfo.pageNum;
    private int pageSize = 20;

    public static ProjectListFragment newInstance(int pageType, String personId) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_TYPE, pageType);
        args.putString(ARG_PERSON_ID, personId);
        ProjectListFragment fragment = new ProjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pageType and personId read here decide the header in findViewByid, the request in
        // getList and the extras in onItemClick.
        mPageType = getArguments().getInt(ARG_PAGE_TYPE);
        mPersonId = getArguments().getString(ARG_PERSON_ID);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {
        // Uses mPageType and mBinding from setContentView; on the person list (type 3) the header
        // is hidden, and every other page type keeps it.
        if (mPageType == 3) {
            mBinding.llHeader.setVisibility(View.GONE);
        }
        mAdapter = new CommonDataBindingBaseAdapter<AdminProjectEntity, AdminProjectItemBinding>(R.layout.admin_project_item, mContext, mProjectList) {
            @Override
            public void initContentView(AdminProjectItemBinding dataBinding, int position, AdminProjectEntity project) {
                dataBinding.tvName.setText(project.getProjectName());
                dataBinding.tvType.setText(typeName(project.getProjectType()));
                dataBinding.tvDept.setText("创建单位：" + project.getCreate_dept_name());
                dataBinding.tvUserCount.setText("参与人数：" + project.getUsersCount());
                dataBinding.tvCourseCount.setText("课程数：" + project.getCourseCount());
                // Both times are in seconds (requestTime is scaled by its setter).
                dataBinding.tvStudyTime.setText("人均学时：" + Tools.changePeriod(project.getAlreadyStudyTime())
                        + "  要求学时：" + Tools.changePeriod(project.getRequestTime()));
            }
        };
        mBinding.lvListView.setAdapter(mAdapter);
        mBinding.lvListView.setOnItemClickListener(this);
        // The scroll view returned here is the one whose mode pullFromStart and getList switch and
        // whose refresh they complete.
        return new PullEntity(mBinding.scrollView, PullEntity.TYPE_SCROLL, true);
    }

    /**
     * The same labels as the base information tab (ProjectBaseInfoFragment).
     */
    private String typeName(int type) {
        // Types 1 to 7 map to the labels below; any other value, including 0, falls through to an
        // empty label.
        switch (type) {
            case 1:
                return "培训";
            case 2:
                return "练习";
            case 3:
                return "考试";
            case 4:
                return "培训，练习";
            case 5:
                return "培训，考试";
            case 6:
                return "练习，考试";
            case 7:
                return "培训，练习，考试";
        }
        return "";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's positions count header views, so they are subtracted. With one header,
        // position 1 is index 0, and the header itself (index -1) or a footer past the end opens
        // nothing.
        int index = position - mBinding.lvListView.getHeaderViewsCount();
        if (index >= 0 && index < mProjectList.size()) {
            AdminProjectEntity project = mProjectList.get(index);
            // ProjectDetailFragment reads fromPage, projectType, project and personId through
            // CommonFragmentActivity, and examCount from the activity's intent.
            Intent intent = new Intent(mContext, CommonFragmentActivity.class);
            intent.putExtra("type", CommonFragmentActivityType.ProjectDetail.ordinal());
            intent.putExtra("title", project.getProjectName());
            intent.putExtra("fromPage", mPageType);
            intent.putExtra("projectType", project.getProjectType());
            intent.putExtra("project", project);
            intent.putExtra("personId", mPersonId);
            intent.putExtra("examCount", project.getExamCount());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void pullFromStart() {
        // Pull-up stays off until the first page tells whether more rows exist.
        mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pageNum = BaseInfo.pageNum;
        getList();
    }

    @Override
    public void pullFromBottom() {
        // pageNum already points past the last page received, so no change is needed before asking
        // for the next one.
        getList();
    }

    private void getList() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // personId is null on the company list; JavaRequestClient then sends the logged-in user's
        // id as user_id.
        api.GetAdminProjectList(BaseInfo.getUserInfo().getCompanyId(), mPersonId, "admin/projectList", "",
                pageNum + "", pageSize + "", new RequestClientCallBack<ArrayList<AdminProjectEntity>>() {
                    @Override
                    public void callBack(ArrayList<AdminProjectEntity> result, int total) {
                        if (activityAvailable()) {
                            mBinding.scrollView.onRefreshComplete();
                            // The first page replaces the list; later pages are appended.
                            if (pageNum == BaseInfo.pageNum) {
                                mProjectList.clear();
                            }
                            // This is advanced after the first-page check, so a refresh clears
                            // only once: a refresh from start page p clears, stores the rows and
                            // leaves pageNum at p + 1.
                            pageNum++;
                            mProjectList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                            // With a total of 45 and pages of 20, the list holds 20 and then 40,
                            // which keeps pull-up on, and then 45, which turns it off.
                            if (mProjectList.size() < total) {
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            showNoData(mProjectList.size() <= 0);
                        }
                    }

                    @Override
                    public void failed(ArrayList<AdminProjectEntity> result) {
                        if (activityAvailable()) {
                            // A failed page leaves pageNum and the rows untouched, so the next
                            // pull asks for the same page again.
                            mBinding.scrollView.onRefreshComplete();
                            showNoData(mProjectList.size() <= 0);
                        }
                    }
                });
    }

    /**
     * Swaps the list for the empty image; on a failed load, rows already shown stay visible.
     */
    private void showNoData(boolean noData) {
        mBinding.lvListView.setVisibility(noData ? View.GONE : View.VISIBLE);
        mBinding.ivNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
    }
}
