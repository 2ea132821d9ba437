/*
 * Shows the user's learning tasks in a list that is fetched once, when findViewById runs, with no
 * refresh or paging. Each response replaces the list and toggles an empty text, while a failure
 * keeps the rows already shown. Tapping a row opens CommonFragmentActivity and passes the screen
 * type as an enum ordinal, plus the project's name, id and trainRoleId.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentVideoProjectBinding;
import com.peldevio.slwkt.databinding.SelectProjectItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.VideoProject;

import java.util.ArrayList;

/**
 * 学习任务: the ongoing training projects of the user's company. A task opens its courses in
 * ViewCourseListFragment (no courseType, so course type 0 with projectId and trainRoleId).
 */
public class VideoProjectFragment extends ElectricBaseFragment {

    /**
     * Assigned in setContentView, which has to run before findViewById and the callbacks use it.
     */
    private FragmentVideoProjectBinding binding;
    /**
     * Backs the adapter and is read by the row click. getProjects fills it in place.
     */
    private ArrayList<VideoProject> projects = new ArrayList<>();
    private CommonDataBindingBaseAdapter adapter;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_project, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // Rows show only the project name, and courseCount is not displayed.
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<VideoProject, SelectProjectItemBinding>(R.layout.select_project_item, mContext, projects) {
            @Override
            public void initContentView(SelectProjectItemBinding dataBinding, int position, VideoProject entity) {
                dataBinding.tvName.setText(entity.getProjectName());
            }
        });
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header offset, unlike the search screen, so position indexes
                // projects directly.
                VideoProject project = projects.get(position);
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                // The screen type is sent as an ordinal, so reordering the
                // CommonFragmentActivityType constants changes the number sent.
                intent.putExtra("type", CommonFragmentActivityType.ViewCourseListFragment.ordinal());
                intent.putExtra("title", project.getProjectName());
                intent.putExtra("projectId", project.getProjectId());//项目id
                intent.putExtra("trainRoleId", project.getTrainRoleId());
                startActivity(intent);
            }
        });
        // This is the only load, and it starts after the adapter and the click listener are in
        // place.
        getProjects();
    }

    private void getProjects() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // Both callbacks dismiss this dialog, but only when activityAvailable() is true.
        showProgressDialog();
        // "3" asks for the ongoing projects, as GetProjectList sends for its 1.
        api.GetVideoProjectList("3", "course/projectList", new RequestClientCallBack<ArrayList<VideoProject>>() {
            @Override
            public void callBack(ArrayList<VideoProject> result, int total) {
                if (activityAvailable()) {
                    dismissProgressDialog();
                    // Clearing first makes the list match the response exactly. A null result
                    // leaves the list empty, and the empty text then shows.
                    projects.clear();
                    if (result != null) {
                        projects.addAll(result);
                    }
                    adapter.notifyDataSetChanged();
                    binding.tvEmpty.setVisibility(projects.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void failed(ArrayList<VideoProject> result) {
                if (activityAvailable()) {
                    dismissProgressDialog();
                    // Earlier rows stay. The empty text shows only if the list is empty.
                    binding.tvEmpty.setVisibility(projects.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
