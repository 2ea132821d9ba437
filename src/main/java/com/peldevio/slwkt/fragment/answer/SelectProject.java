/*
 * Loads the company's ongoing projects once the views are built and lists them by name. Tapping a
 * row stamps it with the current user account, makes it the current project in BaseInfo and saves
 * it through DatabaseUtils. The screen then closes with RESULT_OK so the caller can redraw.
 */
package com.peldevio.slwkt.fragment.answer;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentSelectProjectBinding;
import com.peldevio.slwkt.databinding.SelectProjectItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.utils.DatabaseUtils;

import java.util.ArrayList;

/**
 * Lists the ongoing projects of the user's company. The pick becomes the current project and is
 * stored as the account's Project row (keyed by userAccount, so it replaces the previous pick),
 * which LoginActivity restores at the next login. Finishes with RESULT_OK.
 */
public class SelectProject extends ElectricBaseFragment {

    private FragmentSelectProjectBinding binding;
    private ArrayList<Project> projects = new ArrayList<>();
    private CommonDataBindingBaseAdapter adapter;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_project, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // The adapter reads the projects list directly, so getProjects refills that same list and
        // then notifies the adapter.
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<Project, SelectProjectItemBinding>(R.layout.select_project_item, mContext, projects) {
            @Override
            public void initContentView(SelectProjectItemBinding dataBinding, int position, Project entity) {
                dataBinding.tvName.setText(entity.getProjectName());
            }
        });
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to this list, so the position indexes projects
                // directly.
                Project project = projects.get(position);
                // The account is set before saving so that the stored row belongs to the logged-in
                // user.
                project.setUserAccount(BaseInfo.getUserInfo().getUserAccount());
                BaseInfo.setProject(project);
                DatabaseUtils.getInstances(mContext).getDataBase().save(project);
                // The result is set before finish so that the calling screen's onActivityResult
                // receives RESULT_OK.
                mContext.setResult(Activity.RESULT_OK);
                mContext.finish();
            }
        });
        getProjects();
    }

    private void getProjects() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        // 1 asks for the ongoing projects.
        api.GetProjectList(1, null, new RequestClientCallBack<ArrayList<Project>>() {
            @Override
            public void callBack(ArrayList<Project> result, int total) {
                dismissProgressDialog();
                // Cleared before refilling so that a repeated load never doubles the rows; a null
                // result leaves the list empty and shows the empty text.
                projects.clear();
                if (result != null) {
                    projects.addAll(result);
                }
                adapter.notifyDataSetChanged();
                binding.tvEmpty.setVisibility(projects.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failed(ArrayList<Project> result) {
                dismissProgressDialog();
                // The empty text shows on failure even if rows from an earlier load remain in the
                // list.
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
