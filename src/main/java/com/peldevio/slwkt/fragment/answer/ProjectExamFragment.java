/*
 * Builds the exams tab from the project held in BaseInfo. findViewById wires every entry to
 * onClick, and showProject fills in the project name and decides which of the exam and practice
 * groups are visible. While no project is chosen, onClick sends every tap to the SelectProject
 * screen; otherwise it starts a CommonFragmentActivity whose type extra selects the screen. The
 * course and special entries first fetch their lists behind a progress dialog and open the screen
 * only from the network callback. After a project is picked, onActivityResult redraws the tab.
 */
package com.peldevio.slwkt.fragment.answer;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentProjectExamBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.CourseEntity;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.model.result.SpecialEntity;

import java.util.ArrayList;

/**
 * Exams tab of MainActivity. Shows the current project (BaseInfo.getProject()) and opens its exam,
 * practice, collect/error book, grade and ranking screens. Without a project every entry leads to
 * SelectProject first.
 */
public class ProjectExamFragment extends ElectricBaseFragment {

    /**
     * Request code for the SelectProject screen; onActivityResult redraws the tab only for this
     * code.
     */
    private static final int REQUEST_SELECT_PROJECT = 1001;

    private FragmentProjectExamBinding binding;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_exam, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // Every entry shares this fragment's onClick, which tells them apart by view id.
        binding.llProject.setOnClickListener(this);
        binding.llMockExam.setOnClickListener(this);
        binding.llFormalExam.setOnClickListener(this);
        binding.llCourse.setOnClickListener(this);
        binding.llSpecial.setOnClickListener(this);
        binding.llCollect.setOnClickListener(this);
        binding.llError.setOnClickListener(this);
        binding.llGrade.setOnClickListener(this);
        binding.llRank.setOnClickListener(this);
        // Runs when the views are built, so the tab shows the project held at that moment and is
        // redrawn later only by onActivityResult.
        showProject();
    }

    /**
     * The exam and practice groups follow the project's permissions the way ProjectGradeFragment
     * picks its tabs: exactly one permission shows only that group, both or neither show both.
     */
    private void showProject() {
        Project project = BaseInfo.getProject();
        // With no project, both groups stay visible, so every entry can be tapped and leads to
        // project selection.
        if (project == null) {
            binding.tvProject.setText("请选择项目");
            binding.llExam.setVisibility(View.VISIBLE);
            binding.llExercise.setVisibility(View.VISIBLE);
            return;
        }
        binding.tvProject.setText(project.getProjectName());
        // For example, exercise allowed and exam not allowed hides the exam group; both false
        // keeps both groups, as in the no-project case.
        if (project.isPermission_exercise() && !project.isPermission_exam()) {
            binding.llExam.setVisibility(View.GONE);
            binding.llExercise.setVisibility(View.VISIBLE);
        } else if (!project.isPermission_exercise() && project.isPermission_exam()) {
            binding.llExam.setVisibility(View.VISIBLE);
            binding.llExercise.setVisibility(View.GONE);
        } else {
            binding.llExam.setVisibility(View.VISIBLE);
            binding.llExercise.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no project chosen yet, any entry opens the project list instead.
        if (v.getId() == R.id.ll_project || BaseInfo.getProject() == null) {
            Intent intent = new Intent(mContext, CommonFragmentActivity.class);
            intent.putExtra("type", CommonFragmentActivityType.SelectProject.ordinal());
            intent.putExtra("title", "选择项目");
            // Started for a result so that onActivityResult can redraw the tab once a project is
            // chosen.
            startActivityForResult(intent, REQUEST_SELECT_PROJECT);
            return;
        }
        // Reached only with a project set, so the handlers below may call
        // BaseInfo.getProject().getVarId() without a null check.
        switch (v.getId()) {
            case R.id.ll_mock_exam:
                // Exam type 1 is the mock exam and 2 the full exam; the title shown is also the
                // one stored for a retake.
                startExam(1, "模拟考试");
                break;
            case R.id.ll_formal_exam:
                startExam(2, "全真考试");
                break;
            case R.id.ll_course:
                getCourseList();
                break;
            case R.id.ll_special:
                getSpecialList();
                break;
            case R.id.ll_collect:
                openCollect("我的收藏", "question/collectList");
                break;
            case R.id.ll_error:
                openCollect("我的错题", "question/errorList");
                break;
            case R.id.ll_grade: {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.ProjectGradeFragment.ordinal());
                intent.putExtra("title", "成绩统计");
                // The grade screen gets the project object in its intent, while the ranking screen
                // below gets only a title.
                intent.putExtra("project", BaseInfo.getProject());
                startActivity(intent);
                break;
            }
            case R.id.ll_rank: {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.ProjectRankFragment.ordinal());
                intent.putExtra("title", "排行榜");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * The title is kept in BaseInfo.examTitle, which ExamGradeFragment uses to start the same exam
     * again.
     */
    private void startExam(int examType, String title) {
        // Set before the activity starts, so the stored title always matches the exam last opened
        // from this tab.
        BaseInfo.examTitle = title;
        Intent intent = new Intent(mContext, CommonFragmentActivity.class);
        intent.putExtra("type", CommonFragmentActivityType.preTest.ordinal());
        intent.putExtra("title", title);
        intent.putExtra("examType", examType);
        startActivity(intent);
    }

    /**
     * The action tells CollectFragment which list to load: "question/collectList" for the collect
     * book, "question/errorList" for the error book.
     */
    private void openCollect(String title, String action) {
        Intent intent = new Intent(mContext, CommonFragmentActivity.class);
        intent.putExtra("type", CommonFragmentActivityType.CollectFragment.ordinal());
        intent.putExtra("title", title);
        intent.putExtra("action", action);
        startActivity(intent);
    }

    private void getCourseList() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showProgressDialog();
        api.GetCourseList(BaseInfo.getProject().getVarId(), "exercise/courseList", new RequestClientCallBack<ArrayList<CourseEntity>>() {
            @Override
            public void callBack(ArrayList<CourseEntity> result, int total) {
                dismissProgressDialog();
                // A null or empty course list shows a toast and opens nothing; only a non-empty
                // list is passed as the curriculum extra.
                if (result == null || result.size() == 0) {
                    ToastUtils.showToast("暂无课程");
                    return;
                }
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.CurriculumFragment.ordinal());
                intent.putExtra("title", "课程练习");
                // The list travels inside the intent, so its CourseEntity elements must be
                // storable as an intent extra.
                intent.putExtra("curriculum", result);
                startActivity(intent);
            }

            @Override
            public void failed(ArrayList<CourseEntity> result) {
                dismissProgressDialog();
            }
        });
    }

    private void getSpecialList() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.GetSpecialList(BaseInfo.getProject().getVarId(), "exercise/specialList", new RequestClientCallBack<ArrayList<SpecialEntity>>() {
            @Override
            public void callBack(ArrayList<SpecialEntity> result, int total) {
                dismissProgressDialog();
                // Only null is caught here; an empty list still opens the special exercise screen,
                // with an empty extra.
                if (result == null) {
                    ToastUtils.showToast("暂无题目");
                    return;
                }
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.SpecialExerciseFragment.ordinal());
                intent.putExtra("title", "专项练习");
                intent.putExtra("SpecialEntity", result);
                startActivity(intent);
            }

            @Override
            public void failed(ArrayList<SpecialEntity> result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * SelectProject finishes with RESULT_OK once a project is picked and stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked project redraws the name and the groups; backing out of the list leaves the tab
        // as it was.
        if (requestCode == REQUEST_SELECT_PROJECT && resultCode == Activity.RESULT_OK) {
            showProject();
        }
    }
}
