/*
 * One page of study-time rankings for administrators: records holds the DeptRank rows of this
 * page, and total counts rows across all pages.
 */
package com.peldevio.slwkt.model.result;

import java.util.ArrayList;

/**
 * 管理员排行列表（分页）
 */
public class AdminRankResult {
    private ArrayList<DeptRank> records;
    private int total;//总条数

    public ArrayList<DeptRank> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<DeptRank> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
