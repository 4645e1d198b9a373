/*
 * Account-deletion model with two LoginService calls: one sends a verification code and the other
 * deletes the account. Each call fetches its Retrofit service from the repository manager and
 * returns the Observable for the caller to subscribe to.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.UnRegisterContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * @description 注销
 **/
@FragmentScope
public class UnRegisterModel extends BaseModel implements UnRegisterContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UnRegisterModel(IRepositoryManager repositoryManager, Gson gson,
                               Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * mGson and mApplication remain null when this constructor is used.
     */
    public UnRegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResult> sendVerifyCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .sendVerifyCode(map);
    }

    @Override
    public Observable<BaseResult> unRegister(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .deleteAccount(map);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the local Gson and Application references are
        // cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
