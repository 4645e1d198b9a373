package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Daily recommendation.
 */
public class RecommendEntity {

    private String backgroundPath;
    private List<MediasEntity> medias;

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public List<MediasEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasEntity> medias) {
        this.medias = medias;
    }
}
