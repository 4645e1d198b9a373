package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * CD列表
 */
public interface RadioService {
    //CD列表
    @FormUrlEncoded
    @POST("radio/getList")
    Observable<BaseResult<CDMediaEntity>> radioList(@FieldMap Map<String, Object> map);

    //CD详情
    @FormUrlEncoded
    @POST("radio/info")
    Observable<BaseResult<CDMediaItemEntity>> radioInfo(@FieldMap Map<String, Object> map);
}
