package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.EliteEntity;
import com.music.ji.mvp.model.entity.RecommendEntity;
import com.music.ji.mvp.model.entity.SortEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for group data: a list of SortEntity groups, one group's info, and the
 * everyday and elite selections. Each call POSTs the options map as form fields and emits the
 * parsed BaseResult when subscribed.
 */
public interface GroupService {
    @FormUrlEncoded
    @POST("group/getList")
    Observable<BaseResult<List<SortEntity>>> getList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("group/info")
    Observable<BaseResult<SortEntity>> sortInfo(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("group/everyday")
    Observable<BaseResult<RecommendEntity>> everyday(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("group/elite")
    Observable<BaseResult<EliteEntity>> elite(@FieldMap Map<String, Object> options);


}
