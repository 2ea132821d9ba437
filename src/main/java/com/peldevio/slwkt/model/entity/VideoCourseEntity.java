/*
 * Holds one video course list item: id, name, cover and use count, bound through JSONField to
 * snake_case keys.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoCourseEntity {

    @JSONField(name = "course_id")
    private String courseId;

    /**
     * The key cover_url lands in newFileName, so getNewFileName returns the cover value despite
     * its name.
     */
    @JSONField(name = "cover_url")
    private String newFileName;

    @JSONField(name = "course_name")
    private String courseName;

    /**
     * use_num is an int, so it defaults to 0 when the key is absent.
     */
    @JSONField(name = "use_num")
    private int useNum;

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getNewFileName() {
        return newFileName;
    }

    public void setNewFileName(String newFileName) {
        this.newFileName = newFileName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
