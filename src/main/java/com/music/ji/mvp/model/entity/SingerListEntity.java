package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of singers.
 */
public class SingerListEntity {

    private int totalCount;
    private List<SingerEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<SingerEntity> getList() {
        return list;
    }

    public void setList(List<SingerEntity> list) {
        this.list = list;
    }
}
