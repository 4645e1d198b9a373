package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * A city with its districts.
 */
public class CityEntity {

    private int id;
    private String name;
    private List<DistrictEntity> districts;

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

    public List<DistrictEntity> getDistricts() {
        return districts;
    }
}
