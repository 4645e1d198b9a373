package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Selected songs of the square.
 */
public class EliteEntity {

    private List<MediasEntity> medias;

    public List<MediasEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasEntity> medias) {
        this.medias = medias;
    }
}
