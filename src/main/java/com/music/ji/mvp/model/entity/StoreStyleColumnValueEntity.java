package com.music.ji.mvp.model.entity;

/**
 * <pre>
 *     desc   : 万选、万大、音像模块item内容
 * </pre>
 */

public class StoreStyleColumnValueEntity {
}
