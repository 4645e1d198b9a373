/*
 * Sends verification-code, registration and password-reset requests. Each method passes the
 * caller's map to LoginService, looked up through the repository manager per call, and returns its
 * Observable. All three answer with an untyped BaseResult, so callers only see the envelope. Gson
 * and Application are held from injection until onDestroy nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ForgetOrRegisterContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ForgetOrRegisterModel extends BaseModel implements ForgetOrRegisterContract.Model {

    private Application mApplication;
    private Gson mGson;

    /**
     * Only the repository manager is set, so mGson and mApplication remain null.
     */
    public ForgetOrRegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    public ForgetOrRegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResult> sendVerifyCode(Map<String, Object> map) {
        // The map is not validated here; whatever the caller puts in is what the service receives.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendVerifyCode(map);
    }

    @Override
    public Observable<BaseResult> register(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).register(map);
    }

    @Override
    public Observable<BaseResult> resetPassword(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).resetPassword(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
