/*
 * Holds one course entry from the course list, with its id, name and question total bound to
 * snake_case keys through JSONField.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CourseEntity implements Serializable {
    @JSONField(name = "course_id")
    private String courseId;
    /**
     * total_question is stored as a String named questionCount, so parse it before any arithmetic.
     */
    @JSONField(name = "total_question")
    private String questionCount;

    @JSONField(name = "course_name")
    private String courseName;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
