/*
 * Retrofit interface for favorites: media and CD list queries, create and delete, and a playlist
 * query. Every call is a form-encoded POST built from the options map.
 */
package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FavorService {

    @FormUrlEncoded
    @POST("favor/getMediaList")
    Observable<BaseResult<MediasListEntity>> getMediaList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("favor/getCdList")
    Observable<BaseResult<CDMediaEntity>> getCDList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("favor/create")
    Observable<BaseResult> favorCreate(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("favor/delete")
    Observable<BaseResult> favorDelete(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("favor/getPlaylistList")
    Observable<BaseResult<CDMediaEntity>> getPlaylistList(@FieldMap Map<String, Object> options);
}
