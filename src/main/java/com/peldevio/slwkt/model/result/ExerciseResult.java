/*
 * One page of practice questions: datas holds this page's Topic items and count the number of
 * questions across all pages.
 */
package com.peldevio.slwkt.model.result;

import java.util.ArrayList;

/**
 * 练习题列表（分页）
 */
public class ExerciseResult {
    private ArrayList<Topic> datas;//试题
    private int count;//总题数

    public ArrayList<Topic> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Topic> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
