/*
 * Retrofit interface for listing, creating and deleting comments; each call form-encodes the
 * options map into a POST under the base URL and emits the parsed BaseResult once subscribed.
 */
package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CommentListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentService {
    @FormUrlEncoded
    @POST("comment/getList")
    Observable<BaseResult<CommentListEntity>> getCommentList(@FieldMap Map<String, Object> options);
    @FormUrlEncoded
    @POST("comment/create")
    Observable<BaseResult> commentCreate(@FieldMap Map<String, Object> options);
    @FormUrlEncoded
    @POST("comment/delete")
    Observable<BaseResult> commentDelete(@FieldMap Map<String, Object> options);
}
