/*
 * One page of per-project statistics rows, used alike for learning progress, pass rate and scores.
 * records holds this page's rows and total the row count across all pages.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.AdminCommonStatisticsEntity;

import java.util.ArrayList;

/**
 * 项目学习进度/合格率/成绩列表（分页）
 */
public class GetAdminCommonStatisticsListResult {
    private ArrayList<AdminCommonStatisticsEntity> records;
    private int total;//总条数

    public ArrayList<AdminCommonStatisticsEntity> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AdminCommonStatisticsEntity> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
