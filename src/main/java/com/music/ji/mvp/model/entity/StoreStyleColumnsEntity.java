/*
 * Holds a column id, a name and its list of store commodities as private fields with no accessors.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * <pre>
 *     desc   : e栏目
 * </pre>
 */

public class StoreStyleColumnsEntity {

    private int    id;
    private String name;
    private List<StoreCommoditiesEntity> commodities;

}
