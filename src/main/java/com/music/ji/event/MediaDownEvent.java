package com.music.ji.event;

import com.music.ji.mvp.model.entity.MediasEntity;

public class MediaDownEvent {
    public String aliyunMediaId;
    public MediasEntity medias;

    /**
     * Keeps the id string as passed; null or empty is accepted. medias is the song downloaded.
     */
    public MediaDownEvent(String aliyunMediaId, MediasEntity medias) {
        this.aliyunMediaId = aliyunMediaId;
        this.medias = medias;
    }
}
