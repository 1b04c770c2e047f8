package com.nio.debug.sdk.data.bean;

import com.nio.debug.sdk.utils.recyclerview.entity.Item;

/** A question row: the list's opened position (one answer open at a time) and an answer fetched for it. */
public class FaqItem extends Item {
    private int openedPosition = -1;
    private String answer;

    public int getOpenedPosition() {
        return openedPosition;
    }

    public void setOpenedPosition(int openedPosition) {
        this.openedPosition = openedPosition;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
