/*
 * Sends the login-account screen's network requests: phonePasswordLogin and wxLogin go to
 * LoginService, while setupInfo and updateSetup go to MyService. Each method looks up its service
 * through the repository manager inherited from BaseModel, passes the caller's map unchanged and
 * returns the Observable without subscribing, so threading and error handling belong to the
 * caller. The injected Gson and Application are held until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.LoginAccountContract;
import com.music.ji.mvp.model.api.LoginService;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LoginAccountModel extends BaseModel implements LoginAccountContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Leaves mGson and mApplication null; none of the request methods read them.
     */
    public LoginAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> phonePasswordLogin(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).phonePasswordLogin(map);
    }

    @Override
    public Observable<BaseResult> updateSetup(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).updateSetup(map);
    }

    @Override
    public Observable<BaseResult<LanguageSettingEntity>> setupInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).setupInfo(map);
    }

    @Override
    public Observable<BaseResult> wxLogin(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).wxLogin(map);
    }
}
