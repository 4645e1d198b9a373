/*
 * Backs the phone-login screen with two LoginService requests, sendVerifyCode and phoneCodeLogin,
 * each resolved through the repository manager inherited from BaseModel. Neither method enforces
 * an order between them; both pass the caller's map through unchanged and return the Observable
 * without subscribing. The injected Gson and Application are cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.LoginPhoneContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LoginPhoneModel extends BaseModel implements LoginPhoneContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginPhoneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Leaves mGson and mApplication null; both request methods use only the repository manager.
     */
    public LoginPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResult> sendVerifyCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendVerifyCode(map);
    }

    @Override
    public Observable<BaseResult> phoneCodeLogin(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).phoneCodeLogin(map);
    }
}
