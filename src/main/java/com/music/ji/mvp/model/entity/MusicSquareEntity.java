package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Content of the music square home page.
 */
public class MusicSquareEntity {

    private List<BannerEntity> banners;
    private List<SquareItemEntity> items;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<SquareItemEntity> getItems() {
        return items;
    }

    public void setItems(List<SquareItemEntity> items) {
        this.items = items;
    }
}
