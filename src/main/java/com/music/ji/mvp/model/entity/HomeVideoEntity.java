package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Content of the video home page.
 */
public class HomeVideoEntity {

    private List<BannerEntity> banners;
    private List<CDMediaItemEntity> playlists;
    private List<VideoItemEntity> items;

    public List<VideoItemEntity> getItems() {
        return items;
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<CDMediaItemEntity> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<CDMediaItemEntity> playlists) {
        this.playlists = playlists;
    }
}
