package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Content of the circle square home page.
 */
public class CircleSquareEntity {

    private List<BannerEntity> banners;
    private List<CircleEntity> circles;
    private List<HotTopicEntity> topics;
    private List<CircleMomentsEntity> circleMoments;
    private List<CircleMomentsEntity> userMoments;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<CircleEntity> getCircles() {
        return circles;
    }

    public List<HotTopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<HotTopicEntity> topics) {
        this.topics = topics;
    }

    public List<CircleMomentsEntity> getCircleMoments() {
        return circleMoments;
    }

    public List<CircleMomentsEntity> getUserMoments() {
        return userMoments;
    }
}
