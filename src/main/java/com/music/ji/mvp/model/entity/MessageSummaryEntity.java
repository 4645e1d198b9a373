/*
 * Groups four message-category summaries (system, focus, comment and zan), each held as a
 * MessageSummaryItemEntity and reached through plain getters and setters. Nothing here computes or
 * checks anything, and every field stays null until it is set.
 */
package com.music.ji.mvp.model.entity;

public class MessageSummaryEntity {
    public MessageSummaryItemEntity getSystem() {
        return system;
    }

    public void setSystem(MessageSummaryItemEntity system) {
        this.system = system;
    }

    public MessageSummaryItemEntity getFocus() {
        return focus;
    }

    public void setFocus(MessageSummaryItemEntity focus) {
        this.focus = focus;
    }

    public MessageSummaryItemEntity getComment() {
        return comment;
    }

    public void setComment(MessageSummaryItemEntity comment) {
        this.comment = comment;
    }

    public MessageSummaryItemEntity getZan() {
        return zan;
    }

    public void setZan(MessageSummaryItemEntity zan) {
        this.zan = zan;
    }

    //系统消息需求
    private MessageSummaryItemEntity system;
    //关注
    private MessageSummaryItemEntity focus;
    //回复
    private MessageSummaryItemEntity comment;
    //点赞
    private MessageSummaryItemEntity zan;
}
