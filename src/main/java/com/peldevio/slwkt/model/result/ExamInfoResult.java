/*
 * Maps the exam details returned when an exam starts, reading each field from the snake_case JSON
 * key named in its annotation. Every field, including counts, scores and durations, is kept as a
 * String, so callers must parse the numbers themselves and handle null when a key is absent.
 */
package com.peldevio.slwkt.model.result;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 开始考试返回题目的相关信息
 */
public class ExamInfoResult {
    /**
     * 考试名称
     */
    @JSONField(name = "project_name")
    private String examName;
    /**
     * 本场考试题目数量
     */
    @JSONField(name = "exam_questions_count")
    private String examQuestionsCount;
    /**
     * 考试截止时间
     */
    @JSONField(name = "exam_endTime")
    private String examEndTime;
    /**
     * 满分值
     */
    @JSONField(name = "exam_new_score")
    private String examNewScore;
    /**
     * 考试人的角色ID
     */
    @JSONField(name = "exam_roleId")
    private String examRoleId;
    /**
     * 用户名称
     */
    @JSONField(name = "user_name")
    private String userName;
    /**
     * 最少分数线（及格线）
     */
    @JSONField(name = "exam_pass_score")
    private String examPassScore;
    /**
     * 考试开始时间
     */
    @JSONField(name = "exam_time")
    private String examTime;
    /**
     * 答题时长（分钟）
     */
    @JSONField(name = "exam_duration")
    private String examDuration;
    /**
     * 项目id
     */
    @JSONField(name = "project_id")
    private String projectId;

    /**
     * Returns the raw minutes text as received; turning it into a timer value, for example parsing
     * "90" into 90 minutes, is left to the caller.
     */
    public String getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(String examDuration) {
        this.examDuration = examDuration;
    }

    /**
     * Returned unparsed; the class applies no date format, so any comparison with examTime depends
     * on the string format the server sends.
     */
    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * Full marks and the pass line are separate strings, so compare them as numbers, not as text:
     * as text, "60" sorts after "100".
     */
    public String getExamNewScore() {
        return examNewScore;
    }

    public void setExamNewScore(String examNewScore) {
        this.examNewScore = examNewScore;
    }

    public String getExamPassScore() {
        return examPassScore;
    }

    public void setExamPassScore(String examPassScore) {
        this.examPassScore = examPassScore;
    }

    /**
     * The question count as text; it is not tied to any list of questions in this class.
     */
    public String getExamQuestionsCount() {
        return examQuestionsCount;
    }

    public void setExamQuestionsCount(String examQuestionsCount) {
        this.examQuestionsCount = examQuestionsCount;
    }

    public String getExamRoleId() {
        return examRoleId;
    }

    public void setExamRoleId(String examRoleId) {
        this.examRoleId = examRoleId;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
