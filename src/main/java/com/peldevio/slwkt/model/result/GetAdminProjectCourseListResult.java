/*
 * Courses of one project for administrators. records holds the returned AdminProjectCourseEntity
 * rows, and total holds the count the server reports, kept apart from records.size().
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.AdminProjectCourseEntity;

import java.util.ArrayList;

/**
 * 项目课程列表
 */
public class GetAdminProjectCourseListResult {
    private ArrayList<AdminProjectCourseEntity> records;
    private int total;//总条数

    public ArrayList<AdminProjectCourseEntity> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AdminProjectCourseEntity> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
