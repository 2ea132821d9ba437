/*
 * Shows one project's exam statistics: it requests the project's exam analysis, then fills counts,
 * percentages, a two-part progress ring, the best score and a list of past exam records into the
 * inflated layout. The project comes from the fragment arguments written by newInstance, and when
 * that is null the project held by BaseInfo is used instead. A failed request swaps the progress
 * indicator for a reload control, and a click on that control hides it and repeats the same
 * request, so a retry runs the whole success or failure path again.
 */
package com.peldevio.slwkt.fragment.answer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentGradehistoryBinding;
import com.peldevio.slwkt.databinding.GradeItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.ExamHistoryEntity;
import com.peldevio.slwkt.model.entity.ExamRecord;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.utils.Tools;

/**
 * @ 项目成绩
 */

public class ProjectExamStatisticsFragment extends ElectricBaseFragment {
    private FragmentGradehistoryBinding binding;
    private Project mProject;

    /**
     * Stores the project under the "project" argument key that findViewById reads back; passing
     * null is allowed and makes the request fall back to BaseInfo's project.
     */
    public static ProjectExamStatisticsFragment newInstance(Project project) {
        ProjectExamStatisticsFragment fragment = new ProjectExamStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("project",project);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gradehistory, null, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void findViewById(View view) {
        // Arguments must be read before GetGade runs, since the request picks its project id from
        // mProject.
        mProject = (Project) getArguments().getSerializable("project");
        GetGade();
        binding.reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.reload.setVisibility(View.GONE);
                binding.pb.setVisibility(View.VISIBLE);
                GetGade();
            }
        });
    }

    private void GetGade() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // The id comes from the argument project when present, otherwise from
        // BaseInfo.getProject(); "exam/analyze" is the path string handed to the API helper.
        api.GetExamHistory(mProject != null ? mProject.getVarId() : BaseInfo.getProject().getVarId(), "exam/analyze", new RequestClientCallBack<ExamHistoryEntity>() {
            @Override
            public void callBack(ExamHistoryEntity result, int total) {
                // Responses can arrive after the fragment has left its activity, and then the
                // views are not touched at all.
                if (getActivity() != null) {
                    binding.load.setVisibility(View.GONE);
                    fillContent(result);
                }

            }

            @Override
            public void failed(ExamHistoryEntity result) {
                if (getActivity() != null) {
                    // Hiding pb and showing reload is the reverse of what the reload click does
                    // before it retries.
                    binding.pb.setVisibility(View.GONE);
                    binding.reload.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void fillContent(ExamHistoryEntity result) {
        int total = result.getQuestion_count();
        int rightNum = result.getCorrect_answered();
        int worngNum = result.getFail_answered();
        int nodoneNum = result.getNot_answered();

        binding.worngNum.setText("做错" + worngNum + "题");
        binding.rightNum.setText("做对" + rightNum + "题");
        binding.nodoneNum.setText("未做" + nodoneNum + "题");
        binding.total.setText(total+"");
        // Each share passes count × 100 (int arithmetic) and total to Tools.div with the extra
        // arguments 2 and false; for 12 right out of 40 the call receives 1200 and 40.
        binding.rightPercent.setText("占" + Tools.div(rightNum * 100, total, 2, false) + "%");
        binding.nodonePercent.setText("占" + Tools.div(nodoneNum * 100, total, 2, false) + "%");
        binding.worngPercent.setText("占" + Tools.div(worngNum * 100, total, 2, false) + "%");

        // The ring receives degree spans: the wrong count and the right count each scaled by 360
        // over the total and truncated to int; with 40 questions, 10 wrong and 12 right it gets 90
        // and 108.
        binding.progressBar.startAnimation((int) (360f / (total) * (worngNum)), (int) (360f / (total) * (rightNum)));

        binding.bestPoint.setText("您的历史最高成绩为" + Tools.Removezero(result.getBest_score()) + "分" );

        binding.lv.setAdapter(new CommonDataBindingBaseAdapter<ExamRecord, GradeItemBinding>(R.layout.grade_item
                , mContext, result.getDatas()) {
            @Override
            public void initContentView(GradeItemBinding dataBinding, int position, ExamRecord entity) {
                // Only the exact text 不合格 takes the failing colours; any other value, 合格 included,
                // is drawn in the qualified colour with the text 合格.
                if (entity.getChrIsPassed().equals("不合格")) {
                    dataBinding.pointNum.setTextColor(getResources().getColor(R.color.grade_disqualification));
                    dataBinding.pointTitle.setTextColor(getResources().getColor(R.color.grade_disqualification));
                    dataBinding.result.setTextColor(getResources().getColor(R.color.grade_disqualification));
                    dataBinding.result.setText("不合格");
                } else {
                    dataBinding.pointNum.setTextColor(getResources().getColor(R.color.grade_qualified));
                    dataBinding.pointTitle.setTextColor(getResources().getColor(R.color.grade_qualified));
                    dataBinding.result.setTextColor(getResources().getColor(R.color.grade_qualified));
                    dataBinding.result.setText("合格");
                }
                dataBinding.pointNum.setText(entity.getIntScore());
                dataBinding.gradTime.setText(entity.getDatExamTime());
                dataBinding.llExam.setVisibility(View.VISIBLE);
                dataBinding.examtype.setText(entity.getChrExamType());
                // The duration is multiplied by 60 and then cast, so any fraction left after the
                // multiply is dropped before Tools.changePeriod formats it.
                int useTime = (int) (60 * entity.getIntExamDuration());
                dataBinding.useTime.setText(Tools.changePeriod(useTime));
            }
        });
    }
}
