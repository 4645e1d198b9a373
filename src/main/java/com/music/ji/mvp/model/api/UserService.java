package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.UserListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户相关
 */
public interface UserService {

    //按距离获取动态列表
    @FormUrlEncoded
    @POST("moment/getListByDistance")
    Observable<BaseResult<CircleMomentsListEntity>> getListByDistance(@FieldMap Map<String, Object> map);

    //用户列表
    @FormUrlEncoded
    @POST("user/getList")
    Observable<BaseResult<UserListEntity>> getUserList(@FieldMap Map<String, Object> map);

}
