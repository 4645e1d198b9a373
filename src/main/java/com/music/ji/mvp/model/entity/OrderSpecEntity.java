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

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public BigDecimal getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(BigDecimal specPrice) {
        this.specPrice = specPrice;
    }

    public int getSpecScore() {
        return specScore;
    }

    public void setSpecScore(int specScore) {
        this.specScore = specScore;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
