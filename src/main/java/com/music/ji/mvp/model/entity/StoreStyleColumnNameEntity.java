package com.music.ji.mvp.model.entity;

/**
 * <pre>
 *     desc   : 万选、万大、音像模块item标题
 * </pre>
 */

public class StoreStyleColumnNameEntity {
}
