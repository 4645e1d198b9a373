package com.music.ji.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One commodity spec of an order.
 */
public class OrderSpecEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String commodityName;
    private String commodityImage;
    private String specName;
    private BigDecimal specPrice;
    private int specScore;
    private int count;

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public String getSpecName() {
        return specName;
    }

    public BigDecimal getSpecPrice() {
        return specPrice;
    }

    public int getSpecScore() {
        return specScore;
    }

    public int getCount() {
        return count;
    }
}
