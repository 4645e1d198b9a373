package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of songs / videos.
 */
public class MediasListEntity {

    private int totalCount;
    private List<MediasEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MediasEntity> getList() {
        return list;
    }

    public void setList(List<MediasEntity> list) {
        this.list = list;
    }
}
