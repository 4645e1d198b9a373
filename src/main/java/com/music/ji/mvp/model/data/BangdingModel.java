/*
 * Handles two requests behind BangdingContract: sendVerifyCode and bandPhone each take a parameter
 * map, fetch LoginService from the inherited mRepositoryManager and return its Observable
 * unchanged. The two calls share no state in this model, so any ordering between them is left to
 * the caller. The injected Gson and Application are released in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.BangdingContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class BangdingModel extends BaseModel implements BangdingContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BangdingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * This constructor skips Gson and Application, so those fields stay null.
     */
    public BangdingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> sendVerifyCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendVerifyCode(params);
    }

    @Override
    public Observable<BaseResult> bandPhone(Map<String, Object> params) {
        // Maps the model's bandPhone onto LoginService.bindPhone, forwarding the map as given.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).bindPhone(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
