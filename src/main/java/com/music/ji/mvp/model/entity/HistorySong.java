package com.music.ji.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A played song, kept in the local HISTORY_SONG table.
 */
@Entity
public class HistorySong {

    @Id
    private Long id;
    private String name;
    private String singer;
    private long playTime;

    public HistorySong(Long id, String name, String singer, long playTime) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.playTime = playTime;
    }

    public HistorySong() {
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

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
