/*
 * One entry of the topic-practice menu: a question type code with the number of questions of that
 * type, so type 2 with count 15 means fifteen multiple-choice questions.
 */
package com.peldevio.slwkt.model.result;

import java.io.Serializable;

/**
 * 专项练习的题型及题数
 */
public class SpecialEntity implements Serializable {
    private int questionsType;//题型：1 单选，2 多选，3 判断，8 易错题
    private int questionsCount;//题数

    public int getQuestionsType() {
        return questionsType;
    }

    public void setQuestionsType(int questionsType) {
        this.questionsType = questionsType;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }
}
