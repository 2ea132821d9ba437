/*
 * Hosts a project's statistics pages in a view pager with a tab strip, and chooses which pages to
 * show from the project's exercise and exam permissions. The project is read from the intent,
 * falling back to BaseInfo's current project; in the fallback the pages are created with null so
 * that each resolves the same BaseInfo project itself. Titles and pages are appended to two
 * parallel lists whose indexes must match, because the adapter serves pages from one list and tab
 * titles from the other.
 */
package com.peldevio.slwkt.fragment.answer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentProjectGradeBinding;
import com.peldevio.slwkt.model.entity.Project;

import java.util.ArrayList;
import java.util.List;

public class ProjectGradeFragment extends ElectricBaseFragment {
    FragmentProjectGradeBinding binding;
    /**
     * A title and a page at the same index belong together; findViewById fills both lists before
     * the adapter is set.
     */
    List<String> mListTitle = new ArrayList<>();
    List<Fragment> mListFragment = new ArrayList<>();

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_grade, null, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void findViewById(View view) {

        // Read from the "project" extra of mContext's intent rather than from fragment arguments.
        Project mProject = (Project) mContext.getIntent().getSerializableExtra("project");
        if (mProject != null) {
            // A project with only the exercise permission or only the exam permission gets a
            // single page and a hidden tab strip; every other case, including a project with
            // neither permission, falls to the else branch and gets both pages with visible tabs.
            if (mProject.isPermission_exercise() && !mProject.isPermission_exam()) {
                mListTitle.add("训练答题统计");
                mListFragment.add(ProjectExerciseStatisticsFragment.newInstance(mProject));
                binding.tabTitle.setVisibility(View.GONE);
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(0)));
            } else if (!mProject.isPermission_exercise() && mProject.isPermission_exam()) {
                mListTitle.add("考试成绩统计");
                mListFragment.add(ProjectExamStatisticsFragment.newInstance(mProject));
                binding.tabTitle.setVisibility(View.GONE);
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(0)));
            } else {
                mListTitle.add("训练答题统计");
                mListTitle.add("考试成绩统计");
                mListFragment.add(ProjectExerciseStatisticsFragment.newInstance(mProject));
                mListFragment.add(ProjectExamStatisticsFragment.newInstance(mProject));
                binding.tabTitle.setVisibility(View.VISIBLE);
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(0)));
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(1)));
            }
        } else {

            if (BaseInfo.getProject().isPermission_exercise() && !BaseInfo.getProject().isPermission_exam()) {
                mListTitle.add("训练答题统计");
                // null makes each page look up BaseInfo.getProject() for its own request.
                mListFragment.add(ProjectExerciseStatisticsFragment.newInstance(null));
                binding.tabTitle.setVisibility(View.GONE);
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(0)));
            } else if (!BaseInfo.getProject().isPermission_exercise() && BaseInfo.getProject().isPermission_exam()) {
                mListTitle.add("考试成绩统计");
                mListFragment.add(ProjectExamStatisticsFragment.newInstance(null));
                binding.tabTitle.setVisibility(View.GONE);
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(0)));
            } else {
                mListTitle.add("训练答题统计");
                mListTitle.add("考试成绩统计");
                mListFragment.add(ProjectExerciseStatisticsFragment.newInstance(null));
                mListFragment.add(ProjectExamStatisticsFragment.newInstance(null));
                binding.tabTitle.setVisibility(View.VISIBLE);
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(0)));
                binding.tabTitle.addTab(binding.tabTitle.newTab().setText(mListTitle.get(1)));
            }

        }

        binding.tabTitle.setTabMode(TabLayout.MODE_FIXED);
        // The pages are children of this fragment, so they go with its view and are not found
        // again by a later pager.
        binding.vpNotice.setAdapter(new TabAdapter(getChildFragmentManager()));
        // setupWithViewPager replaces the tabs added above with tabs built from getPageTitle, so
        // the strip finally shows what the titles list holds.
        binding.tabTitle.setupWithViewPager(binding.vpNotice);
    }

    /**
     * An inner class that reads the outer fragment's lists on each call, so pages and titles
     * reflect whatever findViewById added.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already created by newInstance rather than a new one, so each
            // page keeps its arguments.
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();
        }

        // Pages are kept instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the titles list; while both lists have the same
            // size it equals the position itself, for example 1 % 2 = 1.
            return mListTitle.get(position % mListTitle.size());
        }
    }
}
