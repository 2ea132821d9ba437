/*
 * Holds one row of administrator statistics that fastjson parses, with each field bound to a
 * snake_case key through JSONField. Aggregate counts (users, completions, passing scores) and
 * per-user values (department, name, score, pass state) share this one type.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class AdminCommonStatisticsEntity {

    @JSONField(name = "user_count")
    private int userCount;

    @JSONField(name = "complete_user_count")
    private int compeleteCount;

    @JSONField(name = "pass_score_count")
    private int passScoreCount;

    /**
     * is_passed is kept as the raw int, unlike ExamEntity, which turns its pass flag into a text
     * label.
     */
    @JSONField(name = "is_passed")
    private int passState;


    @JSONField(name = "dept_name")
    private String departmentName;

    @JSONField(name = "user_name")
    private String userName;

    /**
     * score is read as an int here, while ExamEntity and ExamRecord keep score as a String.
     */
    @JSONField(name = "score")
    private int intScore;

    public int getIntScore() {
        return intScore;
    }

    public void setIntScore(int intScore) {
        this.intScore = intScore;
    }

    public int getPassState() {
        return passState;
    }

    public void setPassState(int passState) {
        this.passState = passState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public int getPassScoreCount() {
        return passScoreCount;
    }

    public void setPassScoreCount(int passScoreCount) {
        this.passScoreCount = passScoreCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getCompeleteCount() {
        return compeleteCount;
    }

    public void setCompeleteCount(int compeleteCount) {
        this.compeleteCount = compeleteCount;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
