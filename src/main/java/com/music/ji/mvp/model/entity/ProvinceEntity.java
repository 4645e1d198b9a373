package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceEntity {

    private int id;
    private String name;
    private List<CityEntity> citys;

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

    public List<CityEntity> getCitys() {
        return citys;
    }
}
