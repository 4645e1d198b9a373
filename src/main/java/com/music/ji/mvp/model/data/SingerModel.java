/*
 * Offers only follow and unfollow for a singer. Each call forwards the caller's map to a
 * FocusService obtained from the repository manager and returns the resulting Observable without
 * subscribing. SingerListModel and SingerTrendsModel expose the same two calls against the same
 * FocusService methods. Gson and Application are stored and then cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SingerContract;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：歌手接口</p>
 */
@FragmentScope
public class SingerModel extends BaseModel implements SingerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public SingerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(params);
    }

    /**
     * Mirrors createFocus with the delete endpoint. Both return a BaseResult of FocusChangeEntity,
     * so callers read either answer the same way.
     */
    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(params);
    }
}
