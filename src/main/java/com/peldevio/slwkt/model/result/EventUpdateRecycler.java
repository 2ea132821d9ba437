/*
 * Immutable event for one answered question: whether it was right, its index and the chosen
 * answer, all fixed in the constructor, so the answer card can refresh that entry.
 */
package com.peldevio.slwkt.model.result;

/**
 * 答题后刷新答题卡的事件
 */
public class EventUpdateRecycler {
    private boolean isRight;//是否答对
    private int index;//题目序号
    private String answer;//所选答案

    public EventUpdateRecycler(boolean isRight, int index, String answer) {
        this.isRight = isRight;
        this.index = index;
        this.answer = answer;
    }

    public boolean isRight() {
        return isRight;
    }

    public int getIndex() {
        return index;
    }

    public String getAnswer() {
        return answer;
    }
}
