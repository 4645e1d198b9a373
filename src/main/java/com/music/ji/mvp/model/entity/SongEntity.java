package com.music.ji.mvp.model.entity;

import java.io.Serializable;

/**
 * The song the player is on, saved on the device so playback can resume.
 */
public class SongEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int songId; // id of the media
    private String songName;
    private String singer;
    private String imgUrl;
    private String lrcUrl;
    private String url;
    private String mediaId; // Aliyun VOD id, asked for a play auth when resuming
    private long duration;
    private long currentTime;
    private int position;
    private int listType;
    private boolean online;
    private MediasEntity medias;

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public MediasEntity getMedias() {
        return medias;
    }

    public void setMedias(MediasEntity medias) {
        this.medias = medias;
    }
}
