/*
 * Pairs a total count with a list of store commodity entries. The count is stored separately and
 * is not derived from the list size; setters and getters pass values through unchanged.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * <pre>
 *     desc   : 万独数量实体类
 * </pre>
 */

public class StoreItemEntity {

    private int                      titalCount;
    private List<StoreCommoditiesEntity> list;

    public int getTitalCount() {
        return titalCount;
    }

    public void setTitalCount(int titalCount) {
        this.titalCount = titalCount;
    }

    public List<StoreCommoditiesEntity> getList() {
        return list;
    }

    public void setList(List<StoreCommoditiesEntity> list) {
        this.list = list;
    }
}
