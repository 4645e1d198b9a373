package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of playlists / albums.
 */
public class CDMediaEntity {

    private int totalCount;
    private List<CDMediaItemEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CDMediaItemEntity> getList() {
        return list;
    }

    public void setList(List<CDMediaItemEntity> list) {
        this.list = list;
    }
}
