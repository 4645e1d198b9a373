/*
 * Data-layer model for the circle list screen with one remote call, getCircleList, which fetches
 * CircleService from the repository manager and forwards the caller's parameter map. Gson and the
 * Application are stored by the injected constructor and cleared in onDestroy. Nothing else in the
 * class reads them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CircleListContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CircleListModel extends BaseModel implements CircleListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CircleListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public CircleListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a CircleListEntity wrapped in BaseResult. Any paging or filtering keys come from the
     * caller's map, since nothing is added here.
     */
    @Override
    public Observable<BaseResult<CircleListEntity>> getCircleList(Map<String,Object> params) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getCircleList(params);
    }
}
