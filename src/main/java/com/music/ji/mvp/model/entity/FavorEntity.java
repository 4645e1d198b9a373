/*
 * Holds a single integer favor flag, read and written through its getter and setter.
 */
package com.music.ji.mvp.model.entity;

public class FavorEntity {
    private int favorFlag;

    public int getFavorFlag() {
        return favorFlag;
    }

    public void setFavorFlag(int favorFlag) {
        this.favorFlag = favorFlag;
    }
}
