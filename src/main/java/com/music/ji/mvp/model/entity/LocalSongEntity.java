package com.music.ji.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A song file found on the device, kept in the local LOCAL_SONG_ENTITY table.
 */
@Entity
public class LocalSongEntity {

    @Id
    private Long id;
    private String name;
    private String singer;
    private String path;

    public LocalSongEntity(Long id, String name, String singer, String path) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.path = path;
    }

    public LocalSongEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
