/*
 * Holds the admin home page figures: counts as Strings and two study-time totals in seconds, with
 * plain accessors and no logic.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 管理员首页统计信息
 */
public class AdminStatisticsEntity {
    private String userCount;//总人数
    /**
     * Whole seconds in an int, so 7200 means 2 hours. The largest value the type can hold is
     * 2147483647 seconds.
     */
    private int sumStudyTime;//总学时（秒）
    /**
     * The counts here are Strings passed on as received, unlike the two int time fields.
     */
    private String courseCount;//课程数
    private String questionCount;//题库数
    private String total;//在线人数
    /**
     * Uses the same seconds unit as sumStudyTime, so 5400 is 1.5 hours.
     */
    private int yearTrainTime;//本年度学时（秒）

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public int getSumStudyTime() {
        return sumStudyTime;
    }

    public void setSumStudyTime(int sumStudyTime) {
        this.sumStudyTime = sumStudyTime;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getYearTrainTime() {
        return yearTrainTime;
    }

    public void setYearTrainTime(int yearTrainTime) {
        this.yearTrainTime = yearTrainTime;
    }
}
