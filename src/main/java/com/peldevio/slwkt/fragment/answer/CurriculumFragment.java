/*
 * Lists the courses passed in the host intent's "curriculum" extra and starts a practice session
 * for the course tapped. Each row shows the course name, its question count, a 1-based number and
 * an icon colour from an 18-entry palette. Tapping a course with questions clears the locally
 * stored exam tables, sets the static parameters of HttpGetTopics and loads the first page. On
 * success it opens the paged exam screen.
 */
package com.peldevio.slwkt.fragment.answer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.CurriculumItemBinding;
import com.peldevio.slwkt.databinding.FragmentCurriculumBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.http.HttpGetTopics;
import com.peldevio.slwkt.model.entity.CourseEntity;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.Option;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.litesuits.orm.db.DataBase;

import java.util.ArrayList;

public class CurriculumFragment extends ElectricBaseFragment {

    private FragmentCurriculumBinding binding;
    private ArrayList<CourseEntity> entities;
    private int[] color;
    private DataBase dataBase;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_curriculum, null, false);
        // The database handle is kept for getTopic, which clears the stored exam data with it.
        dataBase = DatabaseUtils.getInstances(getContext()).getDataBase();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // Palette of 18 colours in a mixed order; rows wrap around it by position % 18, so
        // position 19 gets color[1].
        color = new int[]{
                getResources().getColor(R.color.icon_color_1),
                getResources().getColor(R.color.icon_color_4),
                getResources().getColor(R.color.icon_color_7),
                getResources().getColor(R.color.icon_color_2),
                getResources().getColor(R.color.icon_color_5),
                getResources().getColor(R.color.icon_color_8),
                getResources().getColor(R.color.icon_color_3),
                getResources().getColor(R.color.icon_color_6),
                getResources().getColor(R.color.icon_color_9),
                getResources().getColor(R.color.icon_color_10),
                getResources().getColor(R.color.icon_color_11),
                getResources().getColor(R.color.icon_color_14),
                getResources().getColor(R.color.icon_color_17),
                getResources().getColor(R.color.icon_color_12),
                getResources().getColor(R.color.icon_color_15),
                getResources().getColor(R.color.icon_color_18),
                getResources().getColor(R.color.icon_color_13),
                getResources().getColor(R.color.icon_color_16)};
        // The list comes straight from the activity intent, and the adapter and the click handler
        // read this same list, so a position maps to the same course in both.
        entities = (ArrayList<CourseEntity>) getActivity().getIntent().getSerializableExtra("curriculum");
        binding.lv.setAdapter(new CommonDataBindingBaseAdapter<CourseEntity, CurriculumItemBinding>(R.layout.curriculum_item, mContext, entities) {
            @Override
            public void initContentView(CurriculumItemBinding dataBinding, int position, CourseEntity entity) {
                dataBinding.tvLeft.setText(entity.getCourseName());
                dataBinding.tvRight.setText(entity.getQuestionCount());
                // Row numbers are 1-based: position 0 is shown as "1".
                dataBinding.number.setText((position + 1) + "");
                dataBinding.icon.setColor(color[position % 18]);
            }
        });

        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The count arrives as a string and is parsed here; zero or a negative count shows
                // a notice instead of loading anything.
                if (Integer.parseInt(entities.get(position).getQuestionCount()) <= 0) {
                    ToastUtils.showToast("该课程暂无练习题");
                } else {
                    getTopic(entities.get(position).getCourseId(), entities.get(position).getQuestionCount());
                }
            }
        });
    }

    /**
     * Starts a fresh practice session on one course. The progress dialog shown here is closed by
     * the request callback whatever the outcome.
     */
    public void getTopic(String courseId, String questionCount) {
        // Old multimedia, option, topic and exam-paper rows are deleted first, so no rows from an
        // earlier session remain when the new topics are loaded.
        dataBase.deleteAll(MultimediaEntity.class);
        dataBase.deleteAll(Option.class);
        dataBase.deleteAll(Topic.class);
        dataBase.deleteAll(ExamPaperResult.class);
        showProgressDialog("请等待");
        HttpGetTopics httpGetTopics = new HttpGetTopics(application);
        // The request parameters are static fields set before GetTopics runs. specialType is
        // cleared and FromVideo reset so that values left by an earlier request do not carry over.
        HttpGetTopics.courseId = courseId;
        HttpGetTopics.questionCount = questionCount;
        HttpGetTopics.specialType = null;
        HttpGetTopics.FromVideo = false;
        // Page 1 is requested here, and the same action string is passed on to the practice screen
        // opened on success.
        httpGetTopics.GetTopics(1, mContext, "exercise/userCourseQuestion", new HttpGetTopics.CallBack() {
            @Override
            public void callBack(boolean flag, int pageNum, int total) {
                // The progress dialog is dismissed on both outcomes. On success the practice
                // screen opens with the total the callback reports.
                if (flag) {
                    Intent intent = new Intent(application, CommonFragmentActivity.class);
                    intent.putExtra("title", "课程练习");
                    // The total reported by the callback is passed on as the "total" extra.
                    intent.putExtra("total", total);
                    intent.putExtra("action", "exercise/userCourseQuestion");
                    intent.putExtra("type", CommonFragmentActivityType.PlatformExamWithPageFragment.ordinal());
                    startActivity(intent);
                    dismissProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
