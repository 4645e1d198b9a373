/*
 * Data access for the message centre. Each method takes a parameter map built by the caller and
 * asks the repository manager for a Retrofit service interface: MessageService for the message
 * list and summary, FocusService to create or delete a follow. It then returns that service's
 * Observable unchanged. Nothing here subscribes, picks threads or handles errors; the caller does.
 * The Gson and Application references are set only by the injected constructor and are cleared in
 * onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MessageContract;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MessageService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MessageItemEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 消息中心 模块
 */
@FragmentScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    /**
     * Stays null when the one-argument constructor is used, and onDestroy sets it back to null.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets up only the repository manager and leaves mGson and mApplication null. The shown
     * factory never calls this constructor.
     */
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<MessageItemEntity>> getMessageList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageList(map);
    }

    @Override
    public Observable<BaseResult<MessageSummaryEntity>> getSummary(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getSummary(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(map);
    }

}
