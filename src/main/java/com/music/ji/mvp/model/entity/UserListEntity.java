package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of users.
 */
public class UserListEntity {

    private int totalCount;
    private List<MediasUserEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MediasUserEntity> getList() {
        return list;
    }

    public void setList(List<MediasUserEntity> list) {
        this.list = list;
    }
}
