/*
 * Holds one exam attempt that fastjson fills from score, exam_no, is_passed and exam_time. Two
 * setters do more than store: the pass flag becomes a text label, and setting the duration also
 * overwrites Examtime.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

//这个表示某次考试的详情。
public class ExamEntity {
    @JSONField(name = "score")
    private String intScore;
    /**
     * It has no JSONField and is written by both setExamtime and setExam_duration, so whichever
     * setter runs last decides its value.
     */
    private String Examtime;
    @JSONField(name = "exam_no")
    private String varExamNo;
    @JSONField(name = "is_passed")
    private String chrIsPassed;
    private String exam_duration;

    public String getExam_duration() {
        return exam_duration;
    }

    /**
     * Also copies the duration into Examtime, which replaces any earlier setExamtime value.
     */
    public void setExam_duration(String exam_duration) {
        this.exam_duration = exam_duration;

        Examtime = exam_duration;
    }

    public String getVarExamNo() {
        return varExamNo;
    }

    public void setVarExamNo(String varExamNo) {
        this.varExamNo = varExamNo;
    }

    @JSONField(name = "exam_time")
    private String datExamTime;


    public String getIntScore() {
        return intScore;
    }

    public void setIntScore(String intScore) {
        this.intScore = intScore;
    }

    public String getChrIsPassed() {
        return chrIsPassed;
    }

    /**
     * Stores a label, not the flag: "1" becomes 合格 (passed), and anything else, including "0",
     * becomes 不合格 (failed). The argument must be non-null, because equals is called on it.
     */
    public void setChrIsPassed(String chrIsPassed) {
        if (chrIsPassed.equals("1")) {
            this.chrIsPassed = "合格";
        } else {
            this.chrIsPassed = "不合格";
        }

    }

    public String getExamtime() {
        return Examtime;
    }

    public void setExamtime(String examtime) {
        Examtime = examtime;
    }

    public String getDatExamTime() {
        return datExamTime;
    }

    public void setDatExamTime(String datExamTime) {
        this.datExamTime = datExamTime;
    }
}
