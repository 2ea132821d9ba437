/*
 * Loads the summary of an exam for the current project and shows its name, time limit, pass score,
 * question count, end time and the last score. The start button fetches the full paper only after
 * the summary has arrived. It numbers the topics from 1 and replaces every cached paper, topic,
 * option and media row with the new paper. It then saves the exam time in seconds and opens the
 * countdown test screen. The exam type comes from the intent (default 1), and type 2 is labelled
 * as a full mock exam.
 */
package com.peldevio.slwkt.fragment.answer;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentPracticeTestOverBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.peldevio.slwkt.model.result.ExamInfoResult;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.Option;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.Tools;
import com.litesuits.orm.db.DataBase;

import java.util.ArrayList;

public class ExamInfoFragment extends ElectricBaseFragment {
    private FragmentPracticeTestOverBinding binding;
    private Dialog mRoleDialog;
    private CommonDataBindingBaseAdapter mRoleAdapter;
    private ArrayList<Integer> mCheckIndexs = new ArrayList<Integer>();
    private int curTime;
    private ExamInfoResult mExamInfoResult;
    private int type;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_practice_test_over, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // The "examType" extra defaults to 1 when missing. The same value is sent with both the
        // info request and the paper request.
        type = mContext.getIntent().getIntExtra("examType", 1);
        binding.examtitle.setText("考试名称");
        binding.btnStartTest.setOnClickListener(this);

        GetExamInfo(type);
    }

    private void GetExamInfo(int type) {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog("请等待");
        // The project's var id and the exam type (as a string) select the exam. On failure only
        // the progress dialog closes, so mExamInfoResult stays null and the start button does
        // nothing.
        api.GetExamInfo(BaseInfo.getProject().getVarId(), type + "", new RequestClientCallBack<ExamInfoResult>() {
            @Override
            public void callBack(ExamInfoResult result, int total) {
                dismissProgressDialog();
                fillData(result);
            }

            @Override
            public void failed(ExamInfoResult result) {
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_test://开始考试
                // The paper needs the exam time of the info, which is missing until it arrives.
                if (mExamInfoResult != null) {
                    GetExamPaper();
                }
                break;
        }
    }

    private void GetExamPaper() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog("请等待...");
        api.GetExamPaper(BaseInfo.getProject().getVarId(), BaseInfo.getProject().getVarId(), type + "", new RequestClientCallBack<ExamPaperResult>() {
            @Override
            public void callBack(ExamPaperResult result, int total) {
                // Serial numbers start at 1 in server order: the first topic gets 1 and the tenth
                // gets 10.
                for (int z = 0; z < result.getDatas().size(); z++) {
                    Topic topic = result.getDatas().get(z);
                    topic.setSerialNumber(z + 1);
                }
                DataBase dataBase = DatabaseUtils.getInstances(getContext()).getDataBase();
                // All four tables are cleared before the insert, so the new paper is the only one
                // stored.
                dataBase.deleteAll(MultimediaEntity.class);
                dataBase.deleteAll(Option.class);
                dataBase.deleteAll(Topic.class);
                dataBase.deleteAll(ExamPaperResult.class);
                // Exam time arrives in minutes and is stored in seconds, e.g. "90" gives 5400.
                // The start button asks for the paper only once fillData has set mExamInfoResult.
                // parseInt throws on a non-numeric value.
                result.setTime(Integer.parseInt(mExamInfoResult.getExamTime()) * 60);
                dataBase.insert(result);
                Intent intent = new Intent(application, CommonFragmentActivity.class);
                intent.putExtra("title", "倒计时");
                intent.putExtra("type", CommonFragmentActivityType.test.ordinal());
                // Any type other than 1 is sent to the test screen as 2.
                if (type == 1) {
                    intent.putExtra("examType", 1);
                } else {
                    intent.putExtra("examType", 2);
                }

                startActivity(intent);
                // Finishes this activity before dismissing the dialog, so the info screen is not
                // left on the back stack.
                getActivity().finish();
                dismissProgressDialog();
            }

            @Override
            public void failed(ExamPaperResult result) {
                dismissProgressDialog();
            }
        });
    }

    private void fillData(ExamInfoResult result) {
        mExamInfoResult = result;
        // With no previous score, "0分0秒" is shown and the last-time field is left untouched.
        if (TextUtils.isEmpty(result.getExamNewScore()) || result.getExamNewScore() == null) {
            binding.tvLastTestScore.setText("0分0秒");
        } else {
            // Scores of 100 or more are shown as "100分" without a duration. Below 100, the score
            // is shown and the duration value is multiplied by 60 before formatting: "1.5" gives
            // 90.
            if (Float.parseFloat(result.getExamNewScore()) >= 100) {
                binding.tvLastTestScore.setText("100分");
            } else {
                binding.tvLastTestScore.setText("" + Tools.Removezero(result.getExamNewScore()) + "分");
                int use = (int) (60 * Float.parseFloat(result.getExamDuration()));
                binding.tvLastTestTime.setText(Tools.changePeriod(use));
            }

        }


        binding.tvTestType.setText(result.getExamName());
        binding.tvName.setText(result.getExamName());
        // Stores the user name in BaseInfo, where the grade screen reads it later.
        BaseInfo.setExamUsername(result.getUserName());

        if (type == 2) {
            binding.btnStartTest.setText("全真考试");
        }
        binding.tvTestTime.setText(result.getExamTime() + "分钟");
        binding.tvTestPassScore.setText(result.getExamPassScore() + "分");
        binding.tvTestQuestionNum.setText(result.getExamQuestionsCount() + "题");
        binding.examEndTime.setText(result.getExamEndTime());
    }

    private Handler countDown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            curTime--;
            if (curTime > 0) {
                countDown.sendEmptyMessageDelayed(100, 1000);
            } else {
                if (getActivity() == null) {
                    return;
                }
            }
        }
    };

}
