/*
 * Shows how many questions each exercise category has and starts an exercise for the category the
 * user taps. findViewById fills four count labels from the SpecialEntity list in the hosting
 * activity's intent and registers this fragment as their click listener. onClick reads the number
 * back out of the tapped label and passes it to getTopic. getTopic empties four local tables, sets
 * static fields of HttpGetTopics, fetches the first page and, on success, opens
 * CommonFragmentActivity with the title, total and action.
 */
package com.peldevio.slwkt.fragment.answer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentSpecialBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.http.HttpGetTopics;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.Option;
import com.peldevio.slwkt.model.result.SpecialEntity;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.litesuits.orm.db.DataBase;

import java.util.ArrayList;

/**
 * 专项练习
 *
 */
public class SpecialExerciseFragment extends ElectricBaseFragment {
    private FragmentSpecialBinding binding;
    /**
     * Opened in setContentView; getTopic deletes from it, so setContentView must have run before
     * any click.
     */
    private DataBase dataBase;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_special, null, false);
        dataBase = DatabaseUtils.getInstances(getContext()).getDataBase();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // Type codes 1, 2, 3 and 8 each fill one label with the count followed by 题. Entries with
        // other codes are ignored, and a type absent from the list leaves its label as the layout
        // set it.
        ArrayList<SpecialEntity> list = (ArrayList<SpecialEntity>) mContext.getIntent().getSerializableExtra("SpecialEntity");
        binding.llJudge.setOnClickListener(this);
        binding.doubleSelect.setOnClickListener(this);
        binding.easyError.setOnClickListener(this);
        binding.single.setOnClickListener(this);


        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getQuestionsType()) {
                case 1:
                    binding.tvSingle.setText(list.get(i).getQuestionsCount() + "题");
                    break;
                case 2:
                    binding.tvDouble.setText(list.get(i).getQuestionsCount() + "题");
                    break;
                case 3:
                    binding.tvJudge.setText(list.get(i).getQuestionsCount() + "题");
                    break;
                case 8:
                    binding.tvEsayError.setText(list.get(i).getQuestionsCount() + "题");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_judge:
                // Each case trims the label and drops its last character, the 题 suffix, so a label
                // reading 12题 passes the string 12. The two-digit code matches the type that
                // filled that label, e.g. 03 for type 3.
                getTopic("03", "判断题", binding.tvJudge.getText().toString().trim().substring(0, binding.tvJudge.getText().toString().trim().length() - 1));
                break;
            case R.id.single:
                getTopic("01", "单选题", binding.tvSingle.getText().toString().trim().substring(0, binding.tvSingle.getText().toString().trim().length() - 1));
                break;
            case R.id.double_select:
                getTopic("02", "多选题", binding.tvDouble.getText().toString().trim().substring(0, binding.tvDouble.getText().toString().trim().length() - 1));
                break;
            case R.id.easy_error:
                getTopic("08", "易错题", binding.tvEsayError.getText().toString().trim().substring(0, binding.tvEsayError.getText().toString().trim().length() - 1));
                break;
        }
    }

    public void getTopic(final String specialType, final String title, final String count) {
        // Topics, options, media and results from an earlier exercise are removed before the new
        // request starts.
        dataBase.deleteAll(MultimediaEntity.class);
        dataBase.deleteAll(Option.class);
        dataBase.deleteAll(Topic.class);
        dataBase.deleteAll(ExamPaperResult.class);
        showProgressDialog("请等待");
        HttpGetTopics httpGetTopics = new HttpGetTopics(application);
        // These fields are static, so they are shared by every HttpGetTopics instance and keep
        // their values after this call. They are all assigned before GetTopics starts the request,
        // with courseId nulled and FromVideo cleared.
        HttpGetTopics.courseId = null;
        HttpGetTopics.specialType = specialType;
        HttpGetTopics.questionCount = count;
        HttpGetTopics.FromVideo = false;
        // Only page 1 is fetched here; the same action string is also put into the intent for the
        // next screen.
        httpGetTopics.GetTopics(1, mContext, "exercise/questionTypeList", new HttpGetTopics.CallBack() {
            @Override
            public void callBack(boolean result, int pageNum, int total) {
                // The dialog is dismissed on both outcomes; on failure nothing else happens and
                // the user stays on this screen.
                if (result) {
                    Intent intent = new Intent(application, CommonFragmentActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("total", total);
                    intent.putExtra("action", "exercise/questionTypeList");
                    intent.putExtra("type", CommonFragmentActivityType.PlatformExamWithPageFragment.ordinal());
                    startActivity(intent);
                    dismissProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

    }
}
