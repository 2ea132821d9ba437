/*
 * Holds one student row of the personnel archive: name, id and two study-time totals in seconds,
 * with plain accessors.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 人员档案列表中的学员
 */
public class AdminStudent {
    private String userName;//姓名
    /**
     * Seconds, like sumStudyTime, so 3600 reads as one hour.
     */
    private int yearStudyTime;//年度学时（秒）
    private int sumStudyTime;//累计学时（秒）
    /**
     * The id is a String, so compare it with equals, not ==.
     */
    private String userId;//学员ID

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getYearStudyTime() {
        return yearStudyTime;
    }

    public void setYearStudyTime(int yearStudyTime) {
        this.yearStudyTime = yearStudyTime;
    }

    public int getSumStudyTime() {
        return sumStudyTime;
    }

    public void setSumStudyTime(int sumStudyTime) {
        this.sumStudyTime = sumStudyTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
