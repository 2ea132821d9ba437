/*
 * Holds one row of a rank list: the user name plus answered, correct and study-time counts from
 * snake_case keys, along with a row number.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class RankEntity {

    /**
     * It has no JSONField name, so unlike the other fields it is not bound to an explicit JSON
     * key.
     */
    private int rownum;


    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    @JSONField(name = "yet_answered")
    private int answerCount;//已答数量
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "answer_studytime")
    private int studyTime;//已学习时间。
    /**
     * All three counters are ints, so absent keys leave them at 0 rather than null.
     */
    @JSONField(name = "correct_answered")
    private int correctCount;//回答正确的数量。

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }
}
