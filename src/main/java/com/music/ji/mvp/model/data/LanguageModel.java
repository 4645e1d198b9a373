/*
 * Implements LanguageContract.Model with two requests on MyService, obtained from the inherited
 * mRepositoryManager. setupInfo returns a LanguageSettingEntity result, while updateSetup returns
 * a raw BaseResult. Both forward the caller's map unchanged and return the service's Observable
 * without subscribing. The Gson and Application fields are set only by the injecting constructor
 * and cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.LanguageContract;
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
public class LanguageModel extends BaseModel implements LanguageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LanguageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null.
     */
    public LanguageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Each method obtains MyService separately, and this class keeps no service reference between
     * calls. Threading, errors and reading BaseResult are left to the caller.
     */
    @Override
    public Observable<BaseResult> updateSetup(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).updateSetup(map);
    }

    /**
     * Unlike updateSetup, the result carries a typed LanguageSettingEntity payload.
     */
    @Override
    public Observable<BaseResult<LanguageSettingEntity>> setupInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).setupInfo(map);
    }
}
