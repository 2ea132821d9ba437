/*
 * Holds one learning task from the project list. JSONField maps id, project_name, train_role_id
 * and course_count onto camelCase fields.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 学习任务（视频项目）
 */
public class VideoProject {
    /**
     * The key id lands in projectId, which VideoProjectFragment sends on as projectId together
     * with trainRoleId.
     */
    @JSONField(name = "id")
    private String projectId;//项目ID
    @JSONField(name = "project_name")
    private String projectName;//项目名称
    @JSONField(name = "train_role_id")
    private String trainRoleId;
    /**
     * Parsed but not shown in VideoProjectFragment's rows. It is 0 if never set.
     */
    @JSONField(name = "course_count")
    private int courseCount;//课程数

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTrainRoleId() {
        return trainRoleId;
    }

    public void setTrainRoleId(String trainRoleId) {
        this.trainRoleId = trainRoleId;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }
}
