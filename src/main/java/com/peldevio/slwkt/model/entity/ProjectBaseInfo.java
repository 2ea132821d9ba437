/*
 * Holds only a project title, with a getter and a setter.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 项目基本信息（项目详情页绑定）
 */
public class ProjectBaseInfo {
    private String title;//项目名称

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
