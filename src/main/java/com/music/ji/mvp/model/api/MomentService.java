package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.HotTopicListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for circle moments: hot topics, moments from focused circles, one moment's
 * info, a general list, and create and delete. Each call form-encodes the options map and emits
 * the parsed BaseResult when subscribed.
 */
public interface MomentService {
    @FormUrlEncoded
    @POST("moment/getTopicList")
    Observable<BaseResult<HotTopicListEntity>> getTopicList(@FieldMap Map<String, Object> options);

    /**
     * Shares CircleMomentsListEntity with getMomentList, so both lists parse the same way.
     */
    @FormUrlEncoded
    @POST("moment/getListByFocusCircle")
    Observable<BaseResult<CircleMomentsListEntity>> getListByFocusCircle(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("moment/delete")
    Observable<BaseResult> deleteMoment(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("moment/info")
    Observable<BaseResult<CircleMomentsEntity>> momentInfo(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("moment/getList")
    Observable<BaseResult<CircleMomentsListEntity>> getMomentList(@FieldMap Map<String, Object> options);

    /**
     * Posts to moment/create even though it is named createCircle, and like deleteMoment it
     * returns only a raw BaseResult outcome.
     */
    @FormUrlEncoded
    @POST("moment/create")
    Observable<BaseResult> createCircle(@FieldMap Map<String, Object> options);





}
