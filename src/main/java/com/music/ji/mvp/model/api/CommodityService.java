/*
 * Retrofit interface for store goods: a list call and a single-item info call, both form-encoded
 * POSTs whose options map becomes the form fields, each emitting its parsed BaseResult on
 * subscription.
 */
package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.model.entity.StoreItemEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommodityService {
    @FormUrlEncoded
    @POST("commodity/getList")
    Observable<BaseResult<StoreItemEntity>> getGoodsList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("commodity/info")
    Observable<BaseResult<StoreCommoditiesEntity>> getCommodityInfo(@FieldMap Map<String, Object> options);
}
