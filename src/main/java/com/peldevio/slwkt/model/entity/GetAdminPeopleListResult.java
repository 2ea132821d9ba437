/*
 * Holds one page of the personnel archive list: the students on that page and the overall record
 * count.
 */
package com.peldevio.slwkt.model.entity;

import java.util.ArrayList;

/**
 * 人员档案列表（分页）
 */
public class GetAdminPeopleListResult {
    private ArrayList<AdminStudent> records;
    /**
     * Counts all matching records, so it can be larger than records.size().
     */
    private int total;//总条数

    public ArrayList<AdminStudent> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AdminStudent> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
