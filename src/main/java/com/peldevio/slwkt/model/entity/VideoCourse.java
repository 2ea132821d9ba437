/*
 * Holds a course's detail: id, name, description, one main video, and a list of courseware files,
 * with both the video and the files as VideoInfo. It is Serializable, and because VideoInfo and
 * ArrayList are too, the whole object graph can be serialized together.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频课程详情
 */
public class VideoCourse implements Serializable {
    /**
     * course_id, course_name and course_desc map onto camelCase fields, and video keeps its own
     * name.
     */
    @JSONField(name = "course_id")
    private String courseId;//课程ID
    @JSONField(name = "course_name")
    private String courseName;//课程名称
    @JSONField(name = "course_desc")
    private String courseDesc;//课程简介
    /**
     * 课程视频
     */
    private VideoInfo video;
    /**
     * 课件
     */
    @JSONField(name = "file_info")
    private ArrayList<VideoInfo> fileInfo;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public ArrayList<VideoInfo> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(ArrayList<VideoInfo> fileInfo) {
        this.fileInfo = fileInfo;
    }
}
