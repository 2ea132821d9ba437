/*
 * One page of project rankings: result holds this page's RankEntity rows and count the number of
 * rows across all pages, under the keys result and count.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.RankEntity;

import java.util.ArrayList;

/**
 * 项目排行列表（分页）
 */
public class RankResult {
    private ArrayList<RankEntity> result;
    private int count;//总条数

    public ArrayList<RankEntity> getResult() {
        return result;
    }

    public void setResult(ArrayList<RankEntity> result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
