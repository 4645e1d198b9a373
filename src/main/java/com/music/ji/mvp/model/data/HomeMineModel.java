/*
 * Implements HomeMineContract.Model by forwarding four requests to three service interfaces
 * obtained from the inherited mRepositoryManager. The two play-list calls go to PlayListService,
 * the favourite list goes to FavorService and the message summary goes to MessageService. Each
 * method passes the caller's map through and returns the Observable unchanged, so subscribing,
 * threading and checking BaseResult are the caller's job. The Gson and Application fields are set
 * only by the injecting constructor and are nulled in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HomeMineContract;
import com.music.ji.mvp.model.api.FavorService;
import com.music.ji.mvp.model.api.MessageService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeMineModel extends BaseModel implements HomeMineContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeMineModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null.
     */
    public HomeMineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson =  null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).getPlayList(map);
    }

    /**
     * Calls FavorService.getPlaylistList rather than PlayListService. It still returns the same
     * CDMediaEntity result type as playList.
     */
    @Override
    public Observable<BaseResult<CDMediaEntity>> playFavorList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).getPlaylistList(map);
    }

    /**
     * Returns a raw BaseResult with no typed payload, unlike the two list calls above.
     */
    @Override
    public Observable<BaseResult> createPlayList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).createPlayList(map);
    }

    @Override
    public Observable<BaseResult<MessageSummaryEntity>> getSummary(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getSummary(map);
    }
}
