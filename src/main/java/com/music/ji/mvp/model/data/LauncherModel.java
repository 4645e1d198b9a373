/*
 * Fetches the launcher's runtime configuration as the model side of the launcher contract, sending
 * the request through the repository manager inherited from BaseModel and returning the Observable
 * unsubscribed. The injected Gson and Application are held only until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.LauncherContract;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LauncherModel extends BaseModel implements LauncherContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LauncherModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; afterwards both fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Leaves mGson and mApplication null; getRuntimeConfig only needs the repository manager.
     */
    public LauncherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<LauncherEntity>> getRuntimeConfig(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRuntimeConfig(map);
    }
}
