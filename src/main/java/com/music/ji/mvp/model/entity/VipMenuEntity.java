package com.music.ji.mvp.model.entity;

import java.math.BigDecimal;

/**
 * A VIP plan.
 */
public class VipMenuEntity {

    private int id;
    private String name;
    private String description;
    private BigDecimal price;
    private BigDecimal originalPrice;
    private int promoteFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public int getPromoteFlag() {
        return promoteFlag;
    }
}
