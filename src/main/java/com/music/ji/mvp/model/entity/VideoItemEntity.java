package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * A video category with its videos.
 */
public class VideoItemEntity {

    private int id;
    private String name;
    private List<MediasEntity> medias;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MediasEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasEntity> medias) {
        this.medias = medias;
    }
}
