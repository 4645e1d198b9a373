package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListEntity {

    private int totalCount;
    private List<OrderEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<OrderEntity> getList() {
        return list;
    }

    public void setList(List<OrderEntity> list) {
        this.list = list;
    }
}
