package com.music.ji.mvp.model.entity;

/**
 * Unread count and newest message of one message category.
 */
public class MessageSummaryItemEntity {

    private int unreadCount;
    private LatestEntity latest;

    public int getUnreadCount() {
        return unreadCount;
    }

    public LatestEntity getLatest() {
        return latest;
    }
}
