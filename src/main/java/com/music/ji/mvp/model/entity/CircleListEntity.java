package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of circles.
 */
public class CircleListEntity {

    private int totalCount;
    private List<CircleEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CircleEntity> getList() {
        return list;
    }

    public void setList(List<CircleEntity> list) {
        this.list = list;
    }
}
