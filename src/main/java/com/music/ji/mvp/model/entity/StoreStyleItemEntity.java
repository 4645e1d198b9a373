package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * A store category with its commodities.
 */
public class StoreStyleItemEntity {

    private int id;
    private String name;
    private List<StoreCommoditiesEntity> commodities;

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

    public List<StoreCommoditiesEntity> getCommodities() {
        return commodities;
    }
}
