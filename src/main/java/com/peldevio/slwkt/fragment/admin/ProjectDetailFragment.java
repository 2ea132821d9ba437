/*
 * Hosts a tabbed detail view for one admin project, showing either project-wide statistics or one
 * person's records in it. newInstance packs the source page, project type, project object and
 * person id into the arguments, and setContentView unpacks them. findViewById then picks the tab
 * set from whether the person id is empty and from the project type. Titles and child fragments go
 * into two parallel lists that TabAdapter serves to the ViewPager, so each title must be added
 * together with its fragment at the same index.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentProjectDetailBinding;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* @description: 明细详情的公用fragment
*/
public class ProjectDetailFragment extends ElectricBaseFragment {

    private static final String ARG_FROM_PAGE = "from_page";
    private static final String ARG_TYPE = "type";
    private static final String ARG_DATA = "data";
    private static final String ARG_PERSON_ID = "person_id";

    private int mFromPage;
    private int mProjectType;
    private AdminProjectEntity mProject;
    private String mPersonId;

    private FragmentProjectDetailBinding mBinding;
    /**
     * Parallel to mListFragment: index i holds the title of fragment i, and getPageTitle reads it
     * by position.
     */
    List<String> mListTitle = new ArrayList<>();
    List<Fragment> mListFragment = new ArrayList<>();

    /**
     * @param fromPage 进入来源
     * @param type     项目类型
     * @param obj      具体内容
     * @param personId 人员id,为空时显示项目明细
     * @return ProjectDetailFragment
     */
    public static ProjectDetailFragment newInstance(int fromPage, int type, Serializable obj, String personId) {
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_PAGE, fromPage);
        args.putInt(ARG_TYPE, type);
        args.putSerializable(ARG_DATA, obj);
        args.putString(ARG_PERSON_ID, personId);
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFromPage = getArguments().getInt(ARG_FROM_PAGE);
        mProjectType = getArguments().getInt(ARG_TYPE);
        // The object passed to newInstance as Serializable is cast to AdminProjectEntity here, so
        // callers must pass that type or this cast throws ClassCastException.
        mProject = (AdminProjectEntity) getArguments().getSerializable(ARG_DATA);
        // A missing person id defaults to the empty string, which selects the project-wide tab set
        // below.
        mPersonId = getArguments().getString(ARG_PERSON_ID, "");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // examCount comes from the hosting activity's intent, not from the arguments, and is
        // passed unchanged to every ProjectProcessFragment. It is null when the extra is absent.
        String examCount = mContext.getIntent().getStringExtra("examCount");
        if (TextUtils.isEmpty(mPersonId)) {
            // The second argument of ProjectProcessFragment picks the page, matching the titles: 1
            // for learning progress, 2 for exam pass rate, 3 for exam scores.
            if (mProjectType == 1) {
                mListTitle.add("基础信息");
                mListTitle.add("课程信息");
                mListTitle.add("学习进度");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                mListFragment.add(ProjectCourseFragment.newInstance(mProject));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 1, examCount));
                // Three tabs fit side by side, so the strip is fixed and the tabs fill its width.
                mBinding.tabTitle.setTabMode(TabLayout.MODE_FIXED);
                mBinding.tabTitle.setTabGravity(TabLayout.GRAVITY_FILL);

            } else if (mProjectType == 2) {
                mListTitle.add("基础信息");
                mListTitle.add("课程信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                mListFragment.add(ProjectCourseFragment.newInstance(mProject));
                mBinding.tabTitle.setTabMode(TabLayout.MODE_FIXED);
                mBinding.tabTitle.setTabGravity(TabLayout.GRAVITY_FILL);
            } else if (mProjectType == 3) {
                mListTitle.add("　基础信息");
                mListTitle.add("　课程信息");
                mListTitle.add("考试合格率");
                mListTitle.add("　考试成绩");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                mListFragment.add(ProjectCourseFragment.newInstance(mProject));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 2, examCount));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 3, examCount));
                mBinding.tabTitle.setTabMode(TabLayout.MODE_FIXED);
                // These four tabs stay fixed but are centred rather than stretched to fill the
                // width.
                mBinding.tabTitle.setTabGravity(TabLayout.GRAVITY_CENTER);
            } else if (mProjectType == 4) {
                mListTitle.add("基础信息");
                mListTitle.add("课程信息");
                mListTitle.add("学习进度");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                mListFragment.add(ProjectCourseFragment.newInstance(mProject));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 1, examCount));
                mBinding.tabTitle.setTabMode(TabLayout.MODE_FIXED);
                mBinding.tabTitle.setTabGravity(TabLayout.GRAVITY_FILL);
            } else if (mProjectType == 5 ||
                    mProjectType == 7) {
                mListTitle.add("基础信息");
                mListTitle.add("课程信息");
                mListTitle.add("学习进度");
                mListTitle.add("考试合格率");
                mListTitle.add("考试成绩");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                mListFragment.add(ProjectCourseFragment.newInstance(mProject));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 1, examCount));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 2, examCount));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 3, examCount));
                // Five tabs are too many for a fixed strip, so it scrolls horizontally.
                mBinding.tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mListTitle.add("基础信息");
                mListTitle.add("课程信息");
                mListTitle.add("考试合格率");
                mListTitle.add("考试成绩");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                mListFragment.add(ProjectCourseFragment.newInstance(mProject));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 2, examCount));
                mListFragment.add(ProjectProcessFragment.newInstance(mProject, 3, examCount));
                mBinding.tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } else {
            // In the person branch, each type gets the base-info tab first and then one detail tab
            // per activity it covers. A type outside 1 to 7 adds no tab, which leaves the pager
            // empty. Tab mode and gravity are not set here, so the layout's own settings apply.
            if (mProjectType == 1) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //培训 1
                mListTitle.add("培训详情");
                // Each person page receives the project's trainRoleId and projectId plus
                // mPersonId, which limits its records to this person in this project.
                mListFragment.add(PersonArchiveListFragment.newInstance(1, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));

            } else if (mProjectType == 2) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //2练习
                mListTitle.add("练习详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(2, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
            } else if (mProjectType == 3) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //考试
                mListTitle.add("考试详情");
                mListFragment.add(PersonTestDetailFragment.newInstance(mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
            } else if (mProjectType == 4) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //1 培训 2 练习
                mListTitle.add("培训详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(1, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
                mListTitle.add("练习详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(2, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
            } else if (mProjectType == 5) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //1 培训, 考试
                mListTitle.add("培训详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(1, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
                mListTitle.add("考试详情");
                mListFragment.add(PersonTestDetailFragment.newInstance(mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
            } else if (mProjectType == 6) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //2 练习, 考试
                mListTitle.add("练习详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(2, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
                mListTitle.add("考试详情");
                mListFragment.add(PersonTestDetailFragment.newInstance(mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
            } else if (mProjectType == 7) {
                mListTitle.add("基础信息");
                mListFragment.add(ProjectBaseInfoFragment.newInstance(mProject));
                //1 培训 2 练习, 考试
                mListTitle.add("培训详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(1, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
                mListTitle.add("练习详情");
                mListFragment.add(PersonArchiveListFragment.newInstance(2, mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
                mListTitle.add("考试详情");
                mListFragment.add(PersonTestDetailFragment.newInstance(mProject.getTrainRoleId(), mProject.getProjectId(), mPersonId));
            }
        }
        // Tabs are first added from the title list. setupWithViewPager then rebuilds them from the
        // adapter, whose getPageTitle returns the same titles.
        for (int i = 0; i < mListTitle.size(); i++) {
            mBinding.tabTitle.addTab(mBinding.tabTitle.newTab().setText(mListTitle.get(i)));
        }
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        mBinding.vpFragment.setAdapter(new TabAdapter(getChildFragmentManager()));
        mBinding.tabTitle.setupWithViewPager(mBinding.vpFragment);
        mBinding.tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index, which relies on tab positions
                // matching the list indexes.
                mBinding.vpFragment.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Serves pages straight from the prebuilt list, so getItem returns the same instance each time
     * instead of creating a new one.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();
        }

        /**
         * Left empty without calling super, so pages that scroll out of range are never detached
         * and keep their views and loaded data.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo leaves every valid position unchanged because both lists are the same
            // size; for example, position 2 of 3 gives 2. With no pages getCount returns 0, so
            // this is not reached.
            return mListTitle.get(position % mListTitle.size());
        }
    }

}
