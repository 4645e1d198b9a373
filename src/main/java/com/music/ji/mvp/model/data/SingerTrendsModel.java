/*
 * Supplies the singer's moments feed and the actions taken on it: loading moments, posting a
 * comment, adding or removing a zan, and following or unfollowing. Each method picks its service
 * (MomentService, CommentService, ZanService or FocusService) from the repository manager. It
 * returns the service's Observable without subscribing or mapping. The comment and zan calls
 * return a raw BaseResult with no typed payload, while the follow calls carry a FocusChangeEntity.
 * Gson and Application are cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：歌手详情(动态)</p>
 */
@FragmentScope
public class SingerTrendsModel extends BaseModel implements SingerTrendsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingerTrendsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public SingerTrendsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CircleMomentsListEntity>> getMomentList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class).getMomentList(params);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(params);
    }

    /**
     * zanCreate and zanDelete are separate requests. A toggle must pick one from the item's
     * current state, since this class keeps no such state.
     */
    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(params);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(params);
    }

    /**
     * These use the same FocusService calls as SingerModel and SingerListModel, so a follow change
     * made here goes to identical endpoints.
     */
    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(params);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(params);
    }
}
