package com.music.ji.mvp.model.entity;

/**
 * A recently played media.
 */
public class RecentlyMediaEntity {

    private MediasEntity media;

    public MediasEntity getMedia() {
        return media;
    }

    public void setMedia(MediasEntity media) {
        this.media = media;
    }
}
