/*
 * Holds one selectable unit of the competition platform as an id and a display name.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 竞赛平台的单位（注册时选择）
 */
public class CompetitionDept {
    private String id;//单位ID
    private String companyName;//单位名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
