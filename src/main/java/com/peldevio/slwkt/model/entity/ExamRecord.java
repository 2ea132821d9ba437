/*
 * Holds one exam record: score, date and pass flag as strings, plus duration as a float, all
 * mapped through JSONField. Setting exam_type also derives a text label for the exam kind.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class ExamRecord {
    @JSONField(name = "score")
    private String intScore;
    /**
     * exam_duration is read as a float here, while ExamEntity keeps the duration as a String.
     */
    @JSONField(name = "exam_duration")
    private float intExamDuration;
    @JSONField(name = "exam_time")
    private String datExamTime;

    private int exam_type;
    private String chrExamType;

    public int getExam_type() {
        return exam_type;
    }

    /**
     * Derives the label from the type: 1 gives 模拟考试 (mock exam), and any other value, such as 0 or
     * 2, gives 正式考试 (formal exam).
     */
    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
        if (exam_type == 1) {
            chrExamType = "模拟考试";
        } else {
            chrExamType = "正式考试";
        }
    }

    public String getChrExamType() {
        return chrExamType;
    }

    /**
     * Overwrites the label that setExam_type derived, so call order decides which label survives.
     */
    public void setChrExamType(String chrExamType) {
        this.chrExamType = chrExamType;
    }

    /**
     * is_passed stays raw here, unlike ExamEntity, which converts it to a label.
     */
    @JSONField(name = "is_passed")
    private String chrIsPassed;

    public String getIntScore() {
        return intScore;
    }

    public void setIntScore(String intScore) {
        this.intScore = intScore;
    }

    public float getIntExamDuration() {
        return intExamDuration;
    }

    public void setIntExamDuration(float intExamDuration) {
        this.intExamDuration = intExamDuration;
    }

    public String getDatExamTime() {
        return datExamTime;
    }

    public void setDatExamTime(String datExamTime) {
        this.datExamTime = datExamTime;
    }

    public String getChrIsPassed() {
        return chrIsPassed;
    }

    public void setChrIsPassed(String chrIsPassed) {
        this.chrIsPassed = chrIsPassed;
    }
}
