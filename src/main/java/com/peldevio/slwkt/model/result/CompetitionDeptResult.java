/*
 * One page of units from the competition platform: data holds this page's CompetitionDept rows and
 * count the total across pages, under different keys from the platform's own pages.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.CompetitionDept;

import java.util.ArrayList;

/**
 * 竞赛平台单位列表（分页）
 */
public class CompetitionDeptResult {
    private ArrayList<CompetitionDept> data;
    private int count;//总条数

    public ArrayList<CompetitionDept> getData() {
        return data;
    }

    public void setData(ArrayList<CompetitionDept> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
