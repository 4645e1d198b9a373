package com.music.ji.mvp.model.entity;

/**
 * A created order.
 */
public class OrderCreateEntity {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
