package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageItemEntity {

    private List<LatestEntity> list;

    public List<LatestEntity> getList() {
        return list;
    }

    public void setList(List<LatestEntity> list) {
        this.list = list;
    }
}
