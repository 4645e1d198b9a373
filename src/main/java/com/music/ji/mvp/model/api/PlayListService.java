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
 * 播放列表
 */
public interface PlayListService {
    //获取播放列表
    @FormUrlEncoded
    @POST("playlist/getList")
    Observable<BaseResult<CDMediaEntity>> getPlayList(@FieldMap Map<String, Object> map);

    //播放列表详情
    @FormUrlEncoded
    @POST("playlist/info")
    Observable<BaseResult<CDMediaItemEntity>> infoPlayList(@FieldMap Map<String, Object> map);

    //创建播放列表
    @FormUrlEncoded
    @POST("playlist/create")
    Observable<BaseResult> createPlayList(@FieldMap Map<String, Object> map);

    //更新播放列表
    @FormUrlEncoded
    @POST("playlist/update")
    Observable<BaseResult> updatePlayList(@FieldMap Map<String, Object> map);

    //删除播放列表
    @FormUrlEncoded
    @POST("playlist/delete")
    Observable<BaseResult> deletePlayList(@FieldMap Map<String, Object> map);

    //移除媒体
    @FormUrlEncoded
    @POST("playlist/removeMedia")
    Observable<BaseResult> removeMedia(@FieldMap Map<String, Object> map);

    //添加媒体
    @FormUrlEncoded
    @POST("playlist/addMedia")
    Observable<BaseResult> addMedia(@FieldMap Map<String, Object> map);
}
