package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.AdminProjectCourseEntity;

import java.util.ArrayList;

/**
 * 项目课程列表
 */
public class GetAdminProjectCourseListResult {
    private ArrayList<AdminProjectCourseEntity> records;

    public ArrayList<AdminProjectCourseEntity> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AdminProjectCourseEntity> records) {
        this.records = records;
    }
}
