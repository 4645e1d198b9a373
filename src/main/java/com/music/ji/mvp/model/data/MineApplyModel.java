/*
 * Handles the apply screen's single request. updateCircle gets CircleService from the repository
 * manager and returns its Observable of an untyped BaseResult, passing the parameter map through
 * untouched. The Gson and Application fields are filled only by the injected constructor and are
 * released in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MineApplyContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 申请 模块
 */
@FragmentScope
public class MineApplyModel extends BaseModel implements MineApplyContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MineApplyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null, so only mRepositoryManager is set.
     */
    public MineApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The result is a raw BaseResult with no type argument, so callers get no typed payload from
     * it.
     */
    @Override
    public Observable<BaseResult> updateCircle(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).updateCircle(map);
    }

}
