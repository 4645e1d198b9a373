package com.music.ji.mvp.model.entity;

/**
 * A user mentioned in a comment: the span [startPos, endPos) of the "@nickname" text.
 */
public class CommentCallEntity {

    private int userId;
    private int startPos;
    private int endPos;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }
}
