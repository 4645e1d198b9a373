package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * Members of a circle.
 */
public class MemberListEntity {

    private List<MediasUserEntity> list;

    public List<MediasUserEntity> getList() {
        return list;
    }

    public void setList(List<MediasUserEntity> list) {
        this.list = list;
    }
}
