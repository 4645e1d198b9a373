package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MessageItemEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for messages: a summary and a list, each a form-encoded POST built from the
 * options map, with its result parsed into BaseResult when the Observable is subscribed.
 */
public interface MessageService {
    @FormUrlEncoded
    @POST("message/getSummary")
    Observable<BaseResult<MessageSummaryEntity>> getSummary(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("message/getList")
    Observable<BaseResult<MessageItemEntity>> getMessageList(@FieldMap Map<String, Object> options);


}
