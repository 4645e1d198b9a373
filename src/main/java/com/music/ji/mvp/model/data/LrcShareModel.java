/*
 * Requests a share image from MediaService for the LrcShare screen; the BaseResult is typed with
 * String, so the payload arrives as a single string rather than an entity. The request goes
 * through the repository manager inherited from BaseModel and the Observable is returned without
 * subscribing. Gson and Application are held until onDestroy nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.LrcShareContract;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LrcShareModel extends BaseModel implements LrcShareContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LrcShareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Leaves mGson and mApplication null; getShareImage never reads them.
     */
    public LrcShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<String>> getShareImage(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getShareImage(map);
    }
}
