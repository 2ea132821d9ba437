package com.peldevio.slwkt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.peldevio.slwkt.fragment.answer.CollectQuestionFragment;
import com.peldevio.slwkt.fragment.answer.ImitateQuestionFragment;
import com.peldevio.slwkt.model.result.Topic;

import java.util.ArrayList;

/**
 * One page per topic of a list held in memory. Page p shows topic p as number p + 1: as an exam
 * question (ImitateQuestionFragment) when isExam is true, otherwise as a collected question
 * (CollectQuestionFragment).
 */
public class QuestionFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Topic> topics;
    private String intent;
    private boolean isExam;

    public QuestionFragmentPagerAdapter(FragmentManager fm, ArrayList<Topic> topics, String intent, boolean isExam) {
        super(fm);
        this.topics = topics;
        this.intent = intent;
        this.isExam = isExam;
    }

    @Override
    public Fragment getItem(int position) {
        if (isExam) {
            return ImitateQuestionFragment.newInstance(position + 1, topics.get(position), intent);
        }
        return CollectQuestionFragment.newInstance(position + 1, topics.get(position), intent);
    }

    @Override
    public int getCount() {
        return topics.size();
    }
}
