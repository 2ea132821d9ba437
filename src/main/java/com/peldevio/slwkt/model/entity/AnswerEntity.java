/*
 * Carries one answered question of a submitted answer set. All fields are Strings with plain
 * accessors.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 提交的答题结果（请求中 answers 的元素）
 */
public class AnswerEntity {
    private String questionId;//试题ID
    private String answer;//所选答案
    /**
     * The codes are Strings, so test them with equals("1") rather than ==.
     */
    private String isCorrect;//是否正确：1 正确，2 错误
    private String courseId;//题库ID
    /**
     * The snake-case name carries into the accessors getQuestion_score and setQuestion_score. The
     * field stays null when it is not set.
     */
    private String question_score;//得分（仅考试）

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getQuestion_score() {
        return question_score;
    }

    public void setQuestion_score(String question_score) {
        this.question_score = question_score;
    }
}
