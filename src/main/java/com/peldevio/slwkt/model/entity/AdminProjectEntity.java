/*
 * Holds one project row for the administrator project list, filled by fastjson from the snake_case
 * keys named in JSONField. Counts arrive in mixed types: completions as an int, users, courses and
 * exams as strings, and the train, exam and exercise times as strings. setRequestTime is the only
 * setter with logic; it scales its input by 60.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AdminProjectEntity implements Serializable {

    /**
     * The JSON key is plain id, mapped to projectId.
     */
    @JSONField(name = "id")
    private String projectId;
    @JSONField(name = "project_name")
    private String projectName;
    @JSONField(name = "project_type")
    private int projectType;
    @JSONField(name = "already_study_time")
    private int alreadyStudyTime;
    /**
     * The setter stores this already multiplied by 60, so getRequestTime does not return the raw
     * JSON value.
     */
    @JSONField(name = "request_time")
    private int requestTime;
    @JSONField(name = "compelete_count")
    private int compeleteCount;
    /**
     * This is a String even though compeleteCount beside it is an int; parse it before doing
     * arithmetic.
     */
    @JSONField(name = "users_count")
    private String usersCount;
    @JSONField(name = "course_count")
    private String courseCount;

    @JSONField(name = "exam_count")
    private String examCount;

    /**
     * It has no JSONField name, so unlike its neighbours it is not tied to an explicit JSON key.
     */
    private String trainRoleId;

    @JSONField(name = "project_train_time")
    private String trainTime;
    @JSONField(name = "project_exam_time")
    private String examTime;
    @JSONField(name = "project_exercise_time")
    private String exerciseTime;

    public String getCreate_dept_name() {
        return create_dept_name;
    }

    public void setCreate_dept_name(String create_dept_name) {
        this.create_dept_name = create_dept_name;
    }

    /**
     * Like trainRoleId it carries no JSONField name; its accessors keep the underscore spelling of
     * the field.
     */
    private String create_dept_name;

    public int getAlreadyStudyTime() {
        return alreadyStudyTime;
    }

    public void setAlreadyStudyTime(int alreadyStudyTime) {
        this.alreadyStudyTime = alreadyStudyTime;
    }

    public int getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(int requestTime) {
        // Multiplies by 60 on every call: a JSON value of 30 gives 1800. Passing getRequestTime
        // back into this setter scales it again, so 1800 becomes 108000. Inputs above 35791394
        // (Integer.MAX_VALUE / 60) overflow int.
        this.requestTime = requestTime * 60;
    }

    public int getCompeleteCount() {
        return compeleteCount;
    }

    public void setCompeleteCount(int compeleteCount) {
        this.compeleteCount = compeleteCount;
    }

    public String getExamCount() {
        return examCount;
    }

    public void setExamCount(String examCount) {
        this.examCount = examCount;
    }

    public String getTrainRoleId() {
        return trainRoleId;
    }

    public void setTrainRoleId(String trainRoleId) {
        this.trainRoleId = trainRoleId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getUsersCount() {
        return usersCount;
    }

    public void setUsersCount(String usersCount) {
        this.usersCount = usersCount;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

}
