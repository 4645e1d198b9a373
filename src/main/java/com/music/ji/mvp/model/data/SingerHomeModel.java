/*
 * Serves the singer home screen with two independent queries: the singer's playlists through
 * PlayListService and the singer's profile through MyService. Each call fetches its service from
 * the repository manager and returns the service's Observable unchanged. The presenter therefore
 * decides the order of the two requests, their threading and how to combine the results. Gson and
 * Application are kept only until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SingerHomeContract;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：歌手详情</p>
 */
@FragmentScope
public class SingerHomeModel extends BaseModel implements SingerHomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingerHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public SingerHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> params) {
        // Calls the same PlayListService.getPlayList that SearchPlayListModel.getPlayList calls,
        // so the result depends only on the map given.
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).getPlayList(params);
    }

    @Override
    public Observable<BaseResult<SingerEntity>> singerInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).singerInfo(params);
    }
}
