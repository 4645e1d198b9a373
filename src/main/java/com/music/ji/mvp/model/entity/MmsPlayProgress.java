/*
 * Plain data holder for one song's playback record: the song id, its play progress kept as a
 * String, and an integer mediaDrama value. Each field is reached only through its own getter and
 * setter.
 */
package com.music.ji.mvp.model.entity;

public class MmsPlayProgress {
    //播放进度
    private String mediaProgress;
    //歌曲id
    private String id;
    private int mediaDrama;

    public int getMediaDrama() {
        return mediaDrama;
    }

    public void setMediaDrama(int mediaDrama) {
        this.mediaDrama = mediaDrama;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaProgress() {
        return mediaProgress;
    }

    public void setMediaProgress(String mediaProgress) {
        this.mediaProgress = mediaProgress;
    }
}
