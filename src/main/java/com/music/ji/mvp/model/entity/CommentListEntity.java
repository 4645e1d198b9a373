package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of comments.
 */
public class CommentListEntity {

    private int totalCount;
    private List<CommentEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CommentEntity> getList() {
        return list;
    }

    public void setList(List<CommentEntity> list) {
        this.list = list;
    }
}
