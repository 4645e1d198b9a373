/*
 * Supplies the search playlist screen with three remote queries: playlists, CDs and banners. Each
 * one asks the repository manager for a service interface and returns that service's Observable
 * unchanged. The caller passes a parameter map and subscribes, and it handles threading and errors
 * itself, because this class adds no scheduling, caching or mapping. The Gson and Application held
 * here are cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：搜索播放列表</p>
 */
@FragmentScope
public class SearchPlayListModel extends BaseModel implements SearchPlayListContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injected constructor. The repository manager is handed to BaseModel, which exposes it as
     * mRepositoryManager for every query below.
     */
    @Inject
    public SearchPlayListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null. The query methods still work, because they only touch
     * mRepositoryManager.
     */
    public SearchPlayListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, and then both references are dropped so the model no
        // longer holds the Application or Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> getPlayList(Map<String, Object> params) {
        // Playlists come from PlayListService, while the CD and banner queries below go through
        // MediaService. The map is forwarded exactly as the caller built it.
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).getPlayList(params);
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> getCDList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getCDList(params);
    }

    @Override
    public Observable<BaseResult<List<BannerEntity>>> getBannerList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getBannerList(params);
    }
}
