/*
 * Shows the course list of one admin project in a pull-to-refresh scroll view and loads it page by
 * page. newInstance stores the project in the arguments, and setContentView reads it back.
 * findViewByid binds the adapter to the shared mCourseList, and both pull callbacks go through
 * getList. Only getList's callback clears or grows the list, advances pageNum and switches the
 * pull mode, so a refresh just resets the page counter and runs the same request.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.CourseItemViewBinding;
import com.peldevio.slwkt.databinding.FragmentProjectCourseBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminProjectCourseEntity;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;
import com.peldevio.slwkt.utils.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
* @description: 明细课程信息
*/
public class ProjectCourseFragment extends ElectricPullView {
    private FragmentProjectCourseBinding mBinding;

    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, because the
     * adapter was built over this same instance.
     */
    private ArrayList<AdminProjectCourseEntity> mCourseList = new ArrayList<>();
    private CommonDataBindingBaseAdapter mCourseAdapter;
    /**
     * Next page to request; it starts at the shared first-page value and rises only after a
     * successful response.
     */
    private int pageNum = BaseInfo.pageNum;
    private int pageSize = 20;

    private AdminProjectEntity projectEntity;

    public static ProjectCourseFragment newInstance(AdminProjectEntity adminProject) {
        Bundle args = new Bundle();
        args.putSerializable("project", adminProject);
        ProjectCourseFragment fragment = new ProjectCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The project is required here, because getList reads it for every request.
        projectEntity = (AdminProjectEntity) getArguments().getSerializable("project");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_course, container, false);
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {
        mCourseAdapter = new CommonDataBindingBaseAdapter<AdminProjectCourseEntity, CourseItemViewBinding>(R.layout.course_item_view, mContext, mCourseList) {
            @Override
            public void initContentView(CourseItemViewBinding dataBinding, int position, AdminProjectCourseEntity courseInfo) {
                // Runs on every bind, so the course time is rebuilt from the class hours each
                // time. The hours are multiplied by 60 before Tools.changePeriod formats them, so
                // 2 becomes 120.
                courseInfo.setCourseTime(Tools.changePeriod(courseInfo.getClassHour() * 60));
                dataBinding.setCourse(courseInfo);
            }
        };
        mBinding.lvCourse.setAdapter(mCourseAdapter);
        PullEntity entity = new PullEntity(mBinding.scrollView,PullEntity.TYPE_SCROLL,true);
        return entity;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void pullFromBottom() {
        getList();
    }

    @Override
    public void pullFromStart() {
        // Resetting to the first page makes the next successful callback clear the list instead of
        // appending to it.
        pageNum = BaseInfo.pageNum;
        getList();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }

    private void getList() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetAdminProjectCourseList(pageNum, pageSize, projectEntity.getProjectType() + "", projectEntity.getProjectId(), projectEntity.getProjectId(), projectEntity.getProjectId(), "admin/viewCourseList", new RequestClientCallBack<ArrayList<AdminProjectCourseEntity>>() {
            @Override
            public void callBack(ArrayList<AdminProjectCourseEntity> result, int total) {
                // UI updates run only when activityAvailable() reports true, since the response
                // can arrive after the screen is gone.
                if (activityAvailable()) {
                    mBinding.scrollView.onRefreshComplete();
                    dismissProgressDialog();
                    // Clearing happens in the callback rather than before the request, so the old
                    // rows stay visible until new data arrives.
                    if (pageNum == BaseInfo.pageNum) {
                        mCourseList.clear();
                    }
                    pageNum++;
                    mCourseList.addAll(result);
                    mCourseAdapter.notifyDataSetChanged();
                    // Pulling from the bottom stays enabled only while fewer rows than total are
                    // loaded. With pageSize 20 and total 45, the sizes 20 and 40 keep BOTH, and 45
                    // switches to start-only.
                    if (mCourseList.size() < total) {
                        mBinding.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
            }

            @Override
            public void failed(ArrayList<AdminProjectCourseEntity> result) {
                // On failure pageNum and the list stay unchanged, so the next pull retries the
                // same page.
                if (activityAvailable()) {
                    mBinding.scrollView.onRefreshComplete();
                    dismissProgressDialog();
                }
            }
        });
    }
}
