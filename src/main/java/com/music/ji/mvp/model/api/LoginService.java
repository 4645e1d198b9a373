package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for account actions: logout, account deletion, password, code and wx logins,
 * registration, sending a verification code, binding a phone and resetting a password. All of them
 * return a raw BaseResult, so callers get no typed data field.
 */
public interface LoginService{


    @FormUrlEncoded
    @POST("login/logout")
    Observable<BaseResult> logout(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("login/deleteAccount")
    Observable<BaseResult> deleteAccount(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("login/phonePasswordLogin")
    Observable<BaseResult> phonePasswordLogin(@FieldMap Map<String, Object> options);



    @FormUrlEncoded
    @POST("login/phoneCodeLogin")
    Observable<BaseResult> phoneCodeLogin(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("login/wxAppLogin")
    Observable<BaseResult> wxLogin(@FieldMap Map<String, Object> options);


    @FormUrlEncoded
    @POST("login/register")
    Observable<BaseResult> register(@FieldMap Map<String, Object> options);


    @FormUrlEncoded
    @POST("login/sendVerifyCode")
    Observable<BaseResult> sendVerifyCode(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("login/bindPhone")
    Observable<BaseResult> bindPhone(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("login/resetPassword")
    Observable<BaseResult> resetPassword(@FieldMap Map<String, Object> options);


}
