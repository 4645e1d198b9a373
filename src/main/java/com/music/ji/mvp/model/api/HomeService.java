package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleSquareEntity;
import com.music.ji.mvp.model.entity.HomeVideoEntity;
import com.music.ji.mvp.model.entity.MusicSquareEntity;
import com.music.ji.mvp.model.entity.StoreEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for the four home feeds, app, video, commodity and circle, each a
 * form-encoded POST that returns its own page entity inside BaseResult.
 */
public interface HomeService {


    @FormUrlEncoded
    @POST("home/app")
    Observable<BaseResult<MusicSquareEntity>> appMain(@FieldMap Map<String, Object> options);
    @FormUrlEncoded
    @POST("home/video")
    Observable<BaseResult<HomeVideoEntity>> video(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("home/commodity")
    Observable<BaseResult<StoreEntity>> commodity(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("home/circle")
    Observable<BaseResult<CircleSquareEntity>> circle(@FieldMap Map<String, Object> options);

}
