/*
 * Carries one course row of a project's course list: name, class hours, question count and a time
 * text, with plain getters and setters and no checks.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 项目课程列表中的课程
 */
public class AdminProjectCourseEntity {
    private String courseName;//课程名称
    /**
     * Stored as an int, while the display text is kept apart in courseTime. This class never
     * derives one from the other.
     */
    private int classHour;//课时（小时）
    /**
     * Held as a String, so it is shown as received and needs parsing before any arithmetic.
     */
    private String questionCount;//题量
    private String courseTime;//课时文字，由列表填写

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getClassHour() {
        return classHour;
    }

    public void setClassHour(int classHour) {
        this.classHour = classHour;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }
}
