/*
 * Holds training answer statistics as four int counts with plain accessors. Unlike
 * ExamHistoryEntity, it uses camelCase names and has no score or records.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 训练答题统计
 */
public class ExerciseHistoryEntity {
    /**
     * The class does not tie the three answer counts to this total.
     */
    private int questionsCount;//总题数
    private int correctCount;//做对题数
    private int errorCount;//做错题数
    private int noAnswersCount;//未做题数

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getNoAnswersCount() {
        return noAnswersCount;
    }

    public void setNoAnswersCount(int noAnswersCount) {
        this.noAnswersCount = noAnswersCount;
    }
}
