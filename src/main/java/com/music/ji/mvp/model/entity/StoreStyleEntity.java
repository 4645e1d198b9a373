/*
 * Groups lists of column names and column values with a single columns object; none of these
 * fields has accessors.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * <pre>
 *     desc   : wan选、万大、音像整体文本
 * </pre>
 */

public class StoreStyleEntity {

    private List<StoreStyleColumnNameEntity>  columnNames;
    private List<StoreStyleColumnValueEntity> columnValues;
    private StoreStyleColumnsEntity           columns;

}
