/*
 * Holds the results of a combined search, one list per category: singers, cds, radios, audios,
 * playlists, videos and users. cds, radios and playlists share the element type CDMediaItemEntity,
 * and audios and videos share MediasEntity, so only the field tells those categories apart. No
 * list is initialised here, so any of them may be null.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

public class SearchAllEntity {
    private List<SingerEntity> singers;//歌手
    /**
     * cds, radios and playlists have the same element type, so putting a list into the wrong
     * setter causes no compile error.
     */
    private List<CDMediaItemEntity> cds;//单曲
    private List<CDMediaItemEntity> radios;//电台
    private List<MediasEntity> audios;//音频
    private List<CDMediaItemEntity> playlists;//歌单
    private List<MediasEntity> videos;//mv
    private List<MediasUserEntity> users;//用户

    public List<SingerEntity> getSingers() {
        return singers;
    }

    public void setSingers(List<SingerEntity> singers) {
        this.singers = singers;
    }

    public List<CDMediaItemEntity> getCds() {
        return cds;
    }

    public void setCds(List<CDMediaItemEntity> cds) {
        this.cds = cds;
    }

    public List<CDMediaItemEntity> getRadios() {
        return radios;
    }

    public void setRadios(List<CDMediaItemEntity> radios) {
        this.radios = radios;
    }

    public List<MediasEntity> getAudios() {
        return audios;
    }

    public void setAudios(List<MediasEntity> audios) {
        this.audios = audios;
    }

    public List<CDMediaItemEntity> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<CDMediaItemEntity> playlists) {
        this.playlists = playlists;
    }

    public List<MediasEntity> getVideos() {
        return videos;
    }

    public void setVideos(List<MediasEntity> videos) {
        this.videos = videos;
    }

    public List<MediasUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<MediasUserEntity> users) {
        this.users = users;
    }
}
