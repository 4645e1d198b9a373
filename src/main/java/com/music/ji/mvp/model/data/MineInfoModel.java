/*
 * Data access for the profile screen, drawing on three Retrofit services from the repository
 * manager. MyService handles myInfo, userInfo and getNimInfo. PlayListService handles play lists.
 * FocusService handles creating and deleting a follow. Each method hands the parameter map to one
 * service call and returns its Observable. No results are cached or merged here, so the caller
 * decides the order of calls and the threading. Gson and Application are held only from injection
 * until onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MineInfoContract;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 我的信息 模块
 */
@FragmentScope
public class MineInfoModel extends BaseModel implements MineInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MineInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null; only mRepositoryManager is set.
     */
    public MineInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * myInfo and userInfo both return MediasUserEntity and differ only in which MyService method
     * receives the map.
     */
    @Override
    public Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).myInfo(map);
    }

    @Override
    public Observable<BaseResult<MediasUserEntity>> userInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).userInfo(map);
    }

    /**
     * Delegates to the service's getPlayList, so the method name here differs from the service's.
     */
    @Override
    public Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).getPlayList(map);
    }

    /**
     * This is the same FocusService focusCreate call that the message and moment detail models
     * make.
     */
    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(map);
    }

    @Override
    public Observable<BaseResult<NimEntity>> getNimInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).getNimInfo(map);
    }

}
