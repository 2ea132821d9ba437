/*
 * Shows the result screen of a finished exam, using the intent extras: time used, total score,
 * whether the exam was passed, and whether any answer was wrong. The score is shown green when the
 * exam was passed and red when it was not. Three buttons reopen the shared host activity: one to
 * review the paper, one to review wrong answers, and one to start the pre-test screen again. All
 * three pass the same examType along.
 */
package com.peldevio.slwkt.fragment.answer;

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
import com.peldevio.slwkt.databinding.FragmentExamGradeBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.utils.Tools;

public class ExamGradeFragment extends ElectricBaseFragment {
    private FragmentExamGradeBinding binding;
    private int examType;


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam_grade, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // examType defaults to 0 when the extra is missing, and is passed unchanged to every
        // screen opened from here.
        examType = mContext.getIntent().getIntExtra("examType", 0);
        boolean bQualified = mContext.getIntent().getBooleanExtra("isQualified", false);
        String sTotalScore = mContext.getIntent().getStringExtra("totalScore");
        int iUseTime = mContext.getIntent().getIntExtra("time", 0);

       // Seconds are split into minutes and seconds. Each part is padded to width 2 with spaces,
       // which are then replaced by zeros. For example, 125 gives "用时 02:05", and 6000 gives
       // "100:00" because wider values are not cut.
       binding.tvTime.setText("用时 "
                + String.format("%2d", iUseTime / 60).replace(" ", "0")
                + ":" + String.format("%2d", iUseTime % 60).replace(" ", "0"));

        // The same HTML template is used in both branches; only the font color changes, green
        // (#00B36B) for passed and red for failed.
        if (bQualified) {
           binding.tvPoint.setText(Tools.fromHtml("<font color='#00B36B' > <big>" + Tools.Removezero(sTotalScore) + "</big><small>分</small> </font> "));
        } else {
           binding.tvPoint.setText(Tools.fromHtml("<font color='red' > <big>" + Tools.Removezero(sTotalScore) + "</big><small>分</small> </font> "));
        }


        binding.llLookPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(application, CommonFragmentActivity.class);
                intent.putExtra("title", "倒计时");
                intent.putExtra("intent", "查看试卷");
                intent.putExtra("examType", examType);
                intent.putExtra("type", CommonFragmentActivityType.test.ordinal());
                startActivity(intent);
            }
        });
        binding.llLookError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NoError flag is read from the intent at click time. When it is true, a toast
                // replaces opening the wrong-answer review.
                boolean noError = mContext.getIntent().getBooleanExtra("NoError", false);
                if (noError) {
                    ToastUtils.showToast("本次考试没有错误题目");
                } else {
                    Intent intent = new Intent(application, CommonFragmentActivity.class);
                    intent.putExtra("title", "查看错题");
                    intent.putExtra("intent", "查看错题");
                    intent.putExtra("examType", examType);
                    intent.putExtra("type", CommonFragmentActivityType.test.ordinal());
                    startActivity(intent);
                }

            }
        });
        // Retaking opens the pre-test screen titled with BaseInfo.examTitle, then finishes this
        // activity so going back does not return to the old result.
        binding.llAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("title", BaseInfo.examTitle);
                intent.putExtra("type", CommonFragmentActivityType.preTest.ordinal());
                intent.putExtra("examType", examType);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // The username is the one fillData in the exam-info screen stored in BaseInfo. It stays
        // null or stale if that screen did not load first.
        binding.username.setText(BaseInfo.getExamUsername());
    }

    @Override
    public void onClick(View v) {

    }
}
