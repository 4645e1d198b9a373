/*
 * Data-layer model for the circle edit screen that sends a circle update request to CircleService.
 * The injected constructor stores Gson and the Application. onDestroy clears both, and no method
 * here reads them. updateCircle passes the caller's parameter map to the service unchanged.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CircleEditContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CircleEditModel extends BaseModel implements CircleEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CircleEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null. The generated factory only ever calls the injected
     * constructor above.
     */
    public CircleEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The service's Observable is returned as is. No threading, retry or error mapping happens
     * here, so the subscriber handles all of it.
     */
    @Override
    public Observable<BaseResult> updateCircle(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).updateCircle(params);
    }
}
