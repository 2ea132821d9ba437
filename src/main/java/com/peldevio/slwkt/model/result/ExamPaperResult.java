/*
 * Holds a formal exam paper from the server together with local scoring tallies, and is saved as a
 * row of the ExamPaperResult table with its questions as Topic rows linked one-to-many. Server
 * keys such as exam_no and pass_score fill the annotated fields, while examtime, totalRight,
 * totalWrong and count bind under their own names.
 */
package com.peldevio.slwkt.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

/**
 * 获取正式考试试题接口的返回结果
 */
@Table("ExamPaperResult")
public class ExamPaperResult {

    /**
     * Row key that the ORM generates on insert; it has no accessor.
     */
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    private long id;

    private String examtime;//开始考试的时间

    public String getExamtime() {
        return examtime;
    }

    public void setExamtime(String examtime) {
        this.examtime = examtime;
    }

    /**
     * 考试编号
     */
    @JSONField(name = "exam_no")
    private String examNo;

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * 最低及格分数
     */
    @JSONField(name = "pass_score")
    private int passScore;

    /**
     * Unlike the per-type scores below, the pass line is held as an int and defaults to 0 when the
     * key is absent.
     */
    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    /**
     * 单选分值
     */
    @JSONField(name = "question_score_dan")
    private String questionScore_dan;

    public String getQuestionScore_dan() {
        return questionScore_dan;
    }

    public void setQuestionScore_dan(String questionScore_dan) {
        this.questionScore_dan = questionScore_dan;
    }

    /**
     * 多选分值
     */
    @JSONField(name = "question_score_duo")
    private String questionScore_duo;

    public String getQuestionScore_duo() {
        return questionScore_duo;
    }

    public void setQuestionScore_duo(String questionScore_duo) {
        this.questionScore_duo = questionScore_duo;
    }

    /**
     * 判断分值
     */
    @JSONField(name = "question_score_pan")
    private String questionScore_pan;

    public String getQuestionScore_pan() {
        return questionScore_pan;
    }

    public void setQuestionScore_pan(String questionScore_pan) {
        this.questionScore_pan = questionScore_pan;
    }

    /**
     * 正确个数
     */
    private int totalRight;

    /**
     * No annotated key sets this and nothing here recomputes it; it holds whatever the caller
     * stores, starting at 0.
     */
    public int getTotalRight() {
        return totalRight;
    }

    public void setTotalRight(int totalRight) {
        this.totalRight = totalRight;
    }

    /**
     * 总的错误的个数
     */
    private int totalWrong;

    public int getTotalWrong() {
        return totalWrong;
    }

    public void setTotalWrong(int totalWrong) {
        this.totalWrong = totalWrong;
    }

    /**
     * 考试时长
     */
    @JSONField(name = "exam_duration")
    private int time;

    /**
     * Read from exam_duration as an int, the same key that ExamInfoResult keeps as a String.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 题目内容
     */
    @Mapping(Mapping.Relation.OneToMany)
    private ArrayList<Topic> datas;

    /**
     * May be null when the response has no question list; the ORM saves and loads these Topic rows
     * through the one-to-many mapping.
     */
    public ArrayList<Topic> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Topic> datas) {
        this.datas = datas;
    }

    /**
     * Returns the total question count as stored; it is not derived from datas.size().
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 总的试题数目
     */
    private int count;
}
