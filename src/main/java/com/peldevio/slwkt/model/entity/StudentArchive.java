/*
 * Holds one course row of a student's project archive. JSONField maps each snake-case key onto a
 * camelCase field.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 学员在项目中的培训/训练档案（按课程）
 */
public class StudentArchive {
    @JSONField(name = "course_name")
    private String courseName;//课程名称
    /**
     * Seconds, so 5400 is an hour and a half.
     */
    @JSONField(name = "study_time")
    private int studyTime;//学习时长（秒）
    /**
     * The three counts are ints that are 0 until set. Nothing here checks that correctCount plus
     * errorCount stays within questionCount.
     */
    @JSONField(name = "question_count")
    private int questionCount;//题数
    @JSONField(name = "correct_count")
    private int correctCount;//做对题数
    @JSONField(name = "error_count")
    private int errorCount;//做错题数

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
}
