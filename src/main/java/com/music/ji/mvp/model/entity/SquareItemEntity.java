/*
 * Bundles the content sections of the square home page: an id plus separate lists of playlists,
 * medias, singers and cds, which callers read through the getters. It is neither Parcelable nor
 * Serializable and holds no logic; setters store the given list references as they are, and
 * getters return them.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * <pre>
 *     desc   : 广场首页数据实体类
 * </pre>
 */
public class SquareItemEntity {

    private int                               id;
    private List<CDMediaItemEntity> playlists;
    private List<MediasEntity> medias;
    private List<SingerEntity> singers;
    /**
     * cds and playlists share CDMediaItemEntity as their element type.
     */
    private List<CDMediaItemEntity> cds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CDMediaItemEntity> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<CDMediaItemEntity> playlists) {
        this.playlists = playlists;
    }

    public List<MediasEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasEntity> medias) {
        this.medias = medias;
    }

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


}
