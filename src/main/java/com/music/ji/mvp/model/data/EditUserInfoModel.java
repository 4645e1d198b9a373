/*
 * Requests user info and sends user info updates. Each method hands the caller's map to MyService,
 * fetched from the repository manager on each call, and returns the resulting Observable
 * untouched. The injecting constructor stores Gson and Application, and onDestroy nulls them;
 * nothing else here uses them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.EditUserInfoContract;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class EditUserInfoModel extends BaseModel implements EditUserInfoContract.Model {
    private Application mApplication;
    private Gson mGson;

    /**
     * With this constructor mGson and mApplication are never set and stay null.
     */
    public EditUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Inject
    public EditUserInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> map) {
        // The map becomes the request parameters. No keys are added or checked here, so the caller
        // must supply everything the service expects.
        return mRepositoryManager.obtainRetrofitService(MyService.class).myInfo(map);
    }

    @Override
    public Observable<BaseResult> updateUserInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).updateUserInfo(map);
    }
}
