/*
 * One page of a learner's project archive: records holds this page's StudentArchive entries, and
 * total holds the number of entries across all pages.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.StudentArchive;

import java.util.ArrayList;

/**
 * 学员项目档案列表（分页）
 */
public class GetStudentDetialResult {
    private ArrayList<StudentArchive> records;
    private int total;//总条数

    public ArrayList<StudentArchive> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<StudentArchive> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
