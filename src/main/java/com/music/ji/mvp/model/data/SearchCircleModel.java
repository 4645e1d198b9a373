/*
 * Supports searching circles and following or unfollowing them from the results. searchCircle is
 * served by CircleService.getCircleList, so the search is the circle list request driven by the
 * caller's map, and the follow calls go to FocusService create and delete. Each method returns the
 * service Observable unsubscribed, with the map passed through unchanged; Gson and Application are
 * kept from injection until onDestroy nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SearchCircleContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchCircleModel extends BaseModel implements SearchCircleContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchCircleModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Leaves mGson and mApplication null; Dagger injects through the other constructor.
     */
    public SearchCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CircleListEntity>> searchCircle(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getCircleList(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map) {
        // Follow and unfollow are separate requests and no follow state is kept here, so the
        // caller must choose which one to send.
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(map);
    }

}
