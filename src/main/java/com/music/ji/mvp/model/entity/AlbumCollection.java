package com.music.ji.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;

/**
 * An album the user collected, kept in the local ALBUM_COLLECTION table.
 */
@Entity
public class AlbumCollection {

    private long id;
    private String albumId;
    private String albumName;
    private String singerName;
    private String albumPic;
    private String publicTime;
    private String SongNum;

    public AlbumCollection(long id, String albumId, String albumName, String singerName,
            String albumPic, String publicTime, String SongNum) {
        this.id = id;
        this.albumId = albumId;
        this.albumName = albumName;
        this.singerName = singerName;
        this.albumPic = albumPic;
        this.publicTime = publicTime;
        this.SongNum = SongNum;
    }

    public AlbumCollection() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getSongNum() {
        return SongNum;
    }

    public void setSongNum(String SongNum) {
        this.SongNum = SongNum;
    }
}
