/*
 * Shows one person's exam result in a project and, when an exam was taken, the answer sheet below
 * it. findViewById starts getDetail, whose result is handed to the layout binding through
 * setTestDetail. If that result carries an exam number, getAnswers fetches the exam's topics and
 * fillAnswers builds one row per topic into llAnswer. A failed detail request shows the no-data
 * image, and tapping that image calls getDetail again.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentPersonTestBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.ExamEntity;
import com.peldevio.slwkt.model.result.Topic;

import java.util.ArrayList;

/**
 * @description: 人员在项目中的考试详情：成绩、结果、时间、用时，以及该次考试的答题卡
 */
public class PersonTestDetailFragment extends ElectricBaseFragment {

    private static final String ARG_TRAIN_ROLE_ID = "trainRoleId";
    private static final String ARG_PROJECT_ID = "projectId";
    private static final String ARG_PERSON_ID = "personId";

    private FragmentPersonTestBinding mBinding;

    private String mTrainRoleId;
    private String mProjectId;
    private String mPersonId;

    public static PersonTestDetailFragment newInstance(String trainRoleId, String projectId, String personId) {
        Bundle args = new Bundle();
        args.putString(ARG_TRAIN_ROLE_ID, trainRoleId);
        args.putString(ARG_PROJECT_ID, projectId);
        args.putString(ARG_PERSON_ID, personId);
        PersonTestDetailFragment fragment = new PersonTestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTrainRoleId = getArguments().getString(ARG_TRAIN_ROLE_ID);
        mProjectId = getArguments().getString(ARG_PROJECT_ID);
        mPersonId = getArguments().getString(ARG_PERSON_ID);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_test, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // The no-data image also acts as the retry control, handled in onClick.
        mBinding.ivNoData.setOnClickListener(this);
        getDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_no_data:
                getDetail();
                break;
        }
    }

    private void getDetail() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // GetStudentExamDetial takes the project id first and the train role id last.
        api.GetStudentExamDetial(mProjectId, mPersonId, mTrainRoleId, new RequestClientCallBack<ExamEntity>() {
            @Override
            public void callBack(ExamEntity result, int n) {
                if (activityAvailable()) {
                    // Any successful response shows the content, even one without an exam number.
                    showNoData(false);
                    mBinding.setTestDetail(result);
                    // No exam_no means the person has not taken the exam, so there is no sheet.
                    if (!TextUtils.isEmpty(result.getVarExamNo())) {
                        getAnswers(result.getVarExamNo());
                    }
                }
            }

            @Override
            public void failed(ExamEntity result) {
                if (activityAvailable()) {
                    // Hides the scroll view and shows the image that retries getDetail when
                    // tapped.
                    showNoData(true);
                }
            }
        });
    }

    private void getAnswers(String examNo) {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // A failed answer request leaves llAnswer as it was; only a success rebuilds it.
        api.GetExamRecord(examNo, mPersonId, new RequestClientCallBack<ArrayList<Topic>>() {
            @Override
            public void callBack(ArrayList<Topic> result, int n) {
                if (activityAvailable()) {
                    fillAnswers(result);
                }
            }

            @Override
            public void failed(ArrayList<Topic> result) {
            }
        });
    }

    /**
     * One row a question: the question, the person's answer (green when right, red otherwise) and
     * the right answer.
     */
    private void fillAnswers(ArrayList<Topic> topics) {
        // Clearing first stops rows from an earlier load from piling up when getDetail runs again.
        mBinding.llAnswer.removeAllViews();
        // An empty list keeps the title hidden, so no empty sheet header shows.
        mBinding.tvAnswerTitle.setVisibility(topics.size() > 0 ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < topics.size(); i++) {
            // Numbering starts at 1: index 0 becomes "1、" followed by the question text.
            Topic topic = topics.get(i);
            // Passing llAnswer with attachToRoot false applies its layout params to the row, and
            // addView below attaches it.
            View row = inflater.inflate(R.layout.person_test_answer_item, mBinding.llAnswer, false);
            ((TextView) row.findViewById(R.id.tv_question)).setText((i + 1) + "、" + topic.getVarQuestionsContent());
            TextView myAnswer = (TextView) row.findViewById(R.id.tv_my_answer);
            // An empty answer is shown with the not-answered label instead of a blank.
            myAnswer.setText("我的答案：" + (TextUtils.isEmpty(topic.getAnswer()) ? "未作答" : topic.getAnswer()));
            // Only is_correct equal to 1 counts as right, and 0 or any other value gets the wrong
            // colour.
            myAnswer.setTextColor(getResources().getColor(topic.getIs_correct() == 1 ? R.color.admin_right : R.color.admin_wrong));
            ((TextView) row.findViewById(R.id.tv_right_answer)).setText("正确答案：" + topic.getVarQuestionsAnswer());
            mBinding.llAnswer.addView(row);
        }
    }

    private void showNoData(boolean noData) {
        mBinding.scrollView.setVisibility(noData ? View.GONE : View.VISIBLE);
        // The no-data image and the scroll view are always set to opposite visibility.
        mBinding.ivNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
    }
}
