/*
 * Fragment-scoped model that sends a circle-creation request to the remote MomentService and hands
 * the resulting Observable back to the caller without subscribing to it. The Gson and Application
 * references are held from construction until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SubmitCircleContract;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SubmitCircleModel extends BaseModel implements SubmitCircleContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SubmitCircleModel(IRepositoryManager repositoryManager, Gson gson,
                                Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * With this constructor mGson and mApplication stay null, and only the repository manager is
     * set.
     */
    public SubmitCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the local references are dropped so the model no
        // longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 发布圈子
     */
    @Override
    public Observable<BaseResult> createCircle(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class)
                .createCircle(params);
    }
}
