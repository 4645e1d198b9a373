/*
 * Serves as the data layer behind ApplyCircleContract: a presenter calls createPending with a
 * parameter map and gets back the Observable from CircleService, unchanged. The Gson and
 * Application references are held from injection until onDestroy sets them to null.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ApplyCircleContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ApplyCircleModel extends BaseModel implements ApplyCircleContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ApplyCircleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null, because only the injected constructor assigns them.
     */
    public ApplyCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> createPending(Map<String, Object> params) {
        // Forwards params untouched, with no checks and no scheduling, so the caller subscribes
        // and chooses threads.
        return mRepositoryManager.obtainRetrofitService(CircleService.class).createPending(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
