/*
 * Holds the VIP center's image path and its list of menu entries. The plain getters and setters
 * return and store the same references without copying them.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

public class VipCenterEntity {

    private String vipImagePath;
    private List<VipMenuEntity> vipMenuList;

    public String getVipImagePath() {
        return vipImagePath;
    }

    public void setVipImagePath(String vipImagePath) {
        this.vipImagePath = vipImagePath;
    }

    public List<VipMenuEntity> getVipMenuList() {
        return vipMenuList;
    }

    public void setVipMenuList(List<VipMenuEntity> vipMenuList) {
        this.vipMenuList = vipMenuList;
    }
}
