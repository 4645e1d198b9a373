/*
 * Holds the login screen's single network call, wxLogin, which the repository manager inherited
 * from BaseModel routes to LoginService; the Observable comes back untouched for the caller to
 * subscribe to. The injected Gson and Application are kept only until onDestroy sets them to null.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.LoginContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Skips Gson and Application, leaving both null; wxLogin does not need them.
     */
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> wxLogin(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).wxLogin(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
