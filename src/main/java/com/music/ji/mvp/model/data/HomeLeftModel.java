/*
 * Implements HomeLeftContract.Model with one request, logout. It obtains LoginService from the
 * inherited mRepositoryManager and returns that service's Observable for the caller's unchanged
 * map. The Gson and Application fields are filled only by the injecting constructor and cleared in
 * onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HomeLeftContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeLeftModel extends BaseModel implements HomeLeftContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeLeftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null.
     */
    public HomeLeftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns without subscribing. The caller decides threading and handles both the error path
     * and the BaseResult content.
     */
    @Override
    public Observable<BaseResult> logout(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).logout(map);
    }
}
