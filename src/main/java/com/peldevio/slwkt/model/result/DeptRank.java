/*
 * One row of a study-time ranking, with fields for a unit (its name and hours per person) and for
 * a person (name and total time) side by side.
 */
package com.peldevio.slwkt.model.result;

/**
 * 单位/个人学时排行
 */
public class DeptRank {
    private String deptName;//单位名称
    /**
     * Hours as a float, for example 1.5.
     */
    private float average_person_class_hour;//人均学时（小时）
    private String user_name;//姓名
    /**
     * Seconds, not hours: 5400 here equals 1.5 in average_person_class_hour, so convert one before
     * comparing the two.
     */
    private int total_studytime;//累计学时（秒）

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public float getAverage_person_class_hour() {
        return average_person_class_hour;
    }

    public void setAverage_person_class_hour(float average_person_class_hour) {
        this.average_person_class_hour = average_person_class_hour;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getTotal_studytime() {
        return total_studytime;
    }

    public void setTotal_studytime(int total_studytime) {
        this.total_studytime = total_studytime;
    }
}
