/*
 * Data for the video home screen in one response: recently studied courses and newest uploads,
 * each as a list of VideoCourseEntity.
 */
package com.peldevio.slwkt.model.result;

import com.peldevio.slwkt.model.entity.VideoCourseEntity;

import java.util.ArrayList;

/**
 * 视频首页数据
 */
public class GetVideoHomeDataResult {
    private ArrayList<VideoCourseEntity> studylist;//最近学习
    private ArrayList<VideoCourseEntity> uploadlist;//最新课程
    /**
     * Counts all recently studied courses and is kept separately from studylist, so it can differ
     * from studylist.size().
     */
    private int studylistCount;//最近学习总数

    public ArrayList<VideoCourseEntity> getStudylist() {
        return studylist;
    }

    public void setStudylist(ArrayList<VideoCourseEntity> studylist) {
        this.studylist = studylist;
    }

    public ArrayList<VideoCourseEntity> getUploadlist() {
        return uploadlist;
    }

    public void setUploadlist(ArrayList<VideoCourseEntity> uploadlist) {
        this.uploadlist = uploadlist;
    }

    public int getStudylistCount() {
        return studylistCount;
    }

    public void setStudylistCount(int studylistCount) {
        this.studylistCount = studylistCount;
    }
}
