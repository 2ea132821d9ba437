/*
 * One page of video courses: records holds this page's VideoCourseEntity items, and total holds
 * the number of courses across all pages, which paging compares with.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.VideoCourseEntity;

import java.util.ArrayList;

/**
 * 视频课程列表（分页）
 */
public class GetVideoCourseListResult {
    private ArrayList<VideoCourseEntity> records;
    private int total;//总条数

    public ArrayList<VideoCourseEntity> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<VideoCourseEntity> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
