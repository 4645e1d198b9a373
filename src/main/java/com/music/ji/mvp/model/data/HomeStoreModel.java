/*
 * Implements HomeStoreContract.Model with one request, commodity. It obtains HomeService from the
 * inherited mRepositoryManager and returns that service's Observable of StoreEntity for the
 * caller's map unchanged. The Gson and Application fields are set only by the injecting
 * constructor and cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HomeStoreContract;
import com.music.ji.mvp.model.api.HomeService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeStoreModel extends BaseModel implements HomeStoreContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeStoreModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null.
     */
    public HomeStoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Does not subscribe or check BaseResult. The caller owns threading, error handling and
     * reading the StoreEntity.
     */
    @Override
    public Observable<BaseResult<StoreEntity>> commodity(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).commodity(map);
    }
}
