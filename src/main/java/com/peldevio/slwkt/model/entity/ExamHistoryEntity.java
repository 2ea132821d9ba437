/*
 * Holds exam statistics: the total question count split into right, wrong and unanswered, the best
 * score, and the list of exam records. Fields use snake-case names with plain accessors.
 */
package com.peldevio.slwkt.model.entity;

import java.util.ArrayList;

/**
 * 考试成绩统计
 */
public class ExamHistoryEntity {
    /**
     * Nothing here checks that the correct, wrong and unanswered counts add up to this total.
     */
    private int question_count;//总题数
    private int correct_answered;//做对题数
    private int fail_answered;//做错题数
    private int not_answered;//未做题数
    /**
     * A String shown as received. It is not computed from datas.
     */
    private String best_score;//历史最高成绩
    /**
     * Null until set, so an empty history may carry no list.
     */
    private ArrayList<ExamRecord> datas;//考试记录

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getCorrect_answered() {
        return correct_answered;
    }

    public void setCorrect_answered(int correct_answered) {
        this.correct_answered = correct_answered;
    }

    public int getFail_answered() {
        return fail_answered;
    }

    public void setFail_answered(int fail_answered) {
        this.fail_answered = fail_answered;
    }

    public int getNot_answered() {
        return not_answered;
    }

    public void setNot_answered(int not_answered) {
        this.not_answered = not_answered;
    }

    public String getBest_score() {
        return best_score;
    }

    public void setBest_score(String best_score) {
        this.best_score = best_score;
    }

    public ArrayList<ExamRecord> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<ExamRecord> datas) {
        this.datas = datas;
    }
}
