package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Content of the store home page.
 */
public class StoreEntity {

    private List<BannerEntity> banners;
    private List<StoreStyleItemEntity> styles;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<StoreStyleItemEntity> getStyles() {
        return styles;
    }
}
