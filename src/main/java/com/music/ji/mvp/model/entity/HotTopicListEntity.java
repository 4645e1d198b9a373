package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of hot topics.
 */
public class HotTopicListEntity {

    private int totalCount;
    private List<HotTopicEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<HotTopicEntity> getList() {
        return list;
    }

    public void setList(List<HotTopicEntity> list) {
        this.list = list;
    }
}
