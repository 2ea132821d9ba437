/*
 * One page of the administrator's project list: records holds this page's AdminProjectEntity rows,
 * and total holds the number of projects across all pages.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.AdminProjectEntity;

import java.util.ArrayList;

/**
 * 管理员项目列表（分页）
 */
public class GetAdminProjectResult {
    private ArrayList<AdminProjectEntity> records;
    private int total;//总条数

    public ArrayList<AdminProjectEntity> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AdminProjectEntity> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
