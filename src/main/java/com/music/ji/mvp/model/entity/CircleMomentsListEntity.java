package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of circle moments.
 */
public class CircleMomentsListEntity {

    private int totalCount;
    private List<CircleMomentsEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CircleMomentsEntity> getList() {
        return list;
    }

    public void setList(List<CircleMomentsEntity> list) {
        this.list = list;
    }
}
