package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.UserListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for focus relations: the user lists by focusing and by focused, the circle
 * list, and creating or deleting a focus. Each call form-encodes the options map into a POST and
 * emits the parsed result on subscribe.
 */
public interface FocusService {
    @FormUrlEncoded
    @POST("focus/getUserListByFocusing")
    Observable<BaseResult<UserListEntity>> getUserListByFocusing(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("focus/getUserListByFocused")
    Observable<BaseResult<UserListEntity>> getUserListByFocused(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("focus/getCircleList")
    Observable<BaseResult<CircleListEntity>> getCircleList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("focus/create")
    Observable<BaseResult<FocusChangeEntity>> focusCreate(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("focus/delete")
    Observable<BaseResult<FocusChangeEntity>> focusDelete(@FieldMap Map<String, Object> options);
}
