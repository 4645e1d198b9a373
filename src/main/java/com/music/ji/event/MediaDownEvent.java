package com.music.ji.event;

public class MediaDownEvent {
    public String aliyunMediaId;

    /**
     * Keeps the id string as passed; null or empty is accepted.
     */
    public MediaDownEvent(String aliyunMediaId) {
        this.aliyunMediaId = aliyunMediaId;
    }
}
