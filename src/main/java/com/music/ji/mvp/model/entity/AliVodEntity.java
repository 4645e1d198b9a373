package com.music.ji.mvp.model.entity;

import java.io.Serializable;

/**
 * Play auth for an Aliyun VOD item, or a plain url when the media is not on VOD.
 */
public class AliVodEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String vid;
    private String playAuth;
    private String region;
    private String url;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
