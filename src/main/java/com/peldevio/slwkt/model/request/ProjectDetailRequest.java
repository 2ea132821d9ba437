/*
 * Request parameters naming one project by ID and type; only setters exist, so the values are
 * filled here but never read back through this class.
 */
package com.peldevio.slwkt.model.request;

/**
 * 项目详情请求参数
 */
public class ProjectDetailRequest {
    private String projectId;//项目ID
    private int projectType;//项目类型

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }
}
