/*
 * Represents one exam or practice question with its options, title media, correct answer, and the
 * user's own answer and progress flags, saved as a row of the Topic table and filled from server
 * JSON. A few setters do more than assign: setInt_id also copies its value into VarId,
 * setSerialNumber also overwrites the row key id, and setIntQuestionsType turns a type code into a
 * display label. ExamPaperResult holds a list of these, and each Topic links to Option and
 * MultimediaEntity rows one-to-many.
 */
package com.peldevio.slwkt.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table("Topic")
public class Topic implements Serializable{
    /**
     * Declared auto-increment, but setSerialNumber and setId both write it, so a topic given
     * serial number 5 is keyed 5.
     */
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    private long id;

    private String analysis_content;//解析

    private String int_id;

    private int chr_category;

    private String chr_valid;

    /**
     * is_correct binds under its own name and is separate from the local isRight flag; no method
     * keeps the two in step.
     */
    private int is_correct;
    /**
     * 图片
     */
    @JSONField(name = "question_title_files")
    @Mapping(Mapping.Relation.OneToMany)
    private ArrayList<MultimediaEntity> questionTitleFiles;

    /**
     * Title images and other media from question_title_files, saved as linked MultimediaEntity
     * rows; null when the key is absent.
     */
    public ArrayList<MultimediaEntity> getQuestionTitleFiles() {
        return questionTitleFiles;
    }

    public void setQuestionTitleFiles(ArrayList<MultimediaEntity> questionTitleFiles) {
        this.questionTitleFiles = questionTitleFiles;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public String getInt_id() {
        return int_id;
    }

    /**
     * Also writes the value to VarId, so parsing int_id fills getVarId() as well; a later setVarId
     * call can make the two differ.
     */
    public void setInt_id(String int_id) {
        this.int_id = int_id;
        this.VarId = int_id;
    }

    public int getChr_category() {
        return chr_category;
    }

    public void setChr_category(int chr_category) {
        this.chr_category = chr_category;
    }

    public String getAnalysis_content() {
        return analysis_content;
    }

    public void setAnalysis_content(String analysis_content) {
        this.analysis_content = analysis_content;
    }

    public String getChr_valid() {
        return chr_valid;
    }

    public void setChr_valid(String chr_valid) {
        this.chr_valid = chr_valid;
    }

    /**
     * Bound to the JSON key course_id, which is declared on the field further down.
     */
    public String getVarCourseId() {
        return varCourseId;
    }

    public void setVarCourseId(String varCourseId) {
        this.varCourseId = varCourseId;
    }

    /**
     * 是否被收藏
     */
    @JSONField(name = "chr_is_collect")
    private int chrIsCollect;

    public int getChrIsCollect() {
        return chrIsCollect;
    }

    public void setChrIsCollect(int chrIsCollect) {
        this.chrIsCollect = chrIsCollect;
    }

    /**
     * 题库ID
     */
    @JSONField(name = "course_id")
    private String varCourseId;

    /**
     * 试题类型
     */
    @JSONField(name = "chr_type")
    private String intQuestionsType;

    public String getIntQuestionsType() {
        return intQuestionsType;
    }

    /**
     * Stores a label, not the code: "01" becomes 单选, "02" becomes 多选, and anything else, null
     * included, becomes 判断. Passing a stored label back in, such as 单选, yields 判断, because it
     * matches neither code.
     */
    public void setIntQuestionsType(String intQuestionsType) {
        if ("01".equals(intQuestionsType)) {
            this.intQuestionsType = "单选";
        } else if ("02".equals(intQuestionsType)) {
            this.intQuestionsType = "多选";
        } else {
            this.intQuestionsType = "判断";
        }
    }

    /**
     * 试题内容
     */
    @JSONField(name = "var_questions_content")
    private String varQuestionsContent;

    public String getVarQuestionsContent() {
        return varQuestionsContent;
    }

    public void setVarQuestionsContent(String varQuestionsContent) {
        this.varQuestionsContent = varQuestionsContent;
    }

    /**
     * 正确答案
     */
    @JSONField(name = "var_answer")
    private String varQuestionsAnswer;

    public String getVarQuestionsAnswer() {
        return varQuestionsAnswer;
    }

    public void setVarQuestionsAnswer(String varQuestionsAnswer) {
        this.varQuestionsAnswer = varQuestionsAnswer;
    }

    /**
     * 试题ID
     */
    private String VarId;

    public String getVarId() {
        return VarId;
    }

    public void setVarId(String varId) {
        VarId = varId;
    }

    /**
     * 唯一标示
     */
    @JSONField(name = "var_no")
    private String CURRNO;

    public String getCURRNO() {
        return CURRNO;
    }

    public void setCURRNO(String CURRNO) {
        this.CURRNO = CURRNO;
    }

    /**
     * 题目序号
     */
    private int serialNumber;

    public int getSerialNumber() {
        return serialNumber;
    }

    /**
     * Also sets id, so the row key follows the serial number, and two topics with the same serial
     * number share one key.
     */
    public void setSerialNumber(int serialNumber) {
        this.id = serialNumber;
        this.serialNumber = serialNumber;
    }

    /**
     * 答案
     */
    @JSONField(name = "my_answer")
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * 是否已经做过
     */
    private int isDone;

    /**
     * isDone, isRight and isNoComplete are int flags with no JSON annotation; each starts at 0
     * until set.
     */
    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    /**
     * 是否正确
     */
    private int isRight;

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    /**
     * Returns the flag as stored; the class never derives it from isDone or answer.
     */
    public int getIsNoComplete() {
        return isNoComplete;
    }

    public void setIsNoComplete(int isNoComplete) {
        this.isNoComplete = isNoComplete;
    }

    /**
     * 是否完成
     */
    private int isNoComplete;

    /**
     * 选项
     */
    @Mapping(Mapping.Relation.OneToMany)
    private ArrayList<Option> options;

    /**
     * Option rows linked one-to-many through the ORM; null when the JSON has no options.
     */
    public ArrayList<Option> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Option> options) {
        this.options = options;
    }

    public long getId() {
        return id;
    }

    /**
     * Sets the row key directly and replaces any value that setSerialNumber wrote.
     */
    public void setId(long id) {
        this.id = id;
    }
}
