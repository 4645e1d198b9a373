/*
 * Backs the singer list screen. One call loads singers through SingerService, and two calls follow
 * or unfollow through FocusService's create and delete endpoints. Each method obtains its service
 * from the repository manager and returns that Observable as is, leaving subscription and
 * threading to the presenter. Gson and Application are held only until onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SingerListContract;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.SingerService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.SingerListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：歌手列表</p>
 */
@FragmentScope
public class SingerListModel extends BaseModel implements SingerListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingerListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public SingerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The BaseModel teardown runs before this class clears its own fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<SingerListEntity>> getSingerList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(SingerService.class).getSingerList(params);
    }

    /**
     * createFocus and deleteFocus take the same parameter type and return the same result type. A
     * follow toggle can therefore choose either one without changing how it reads the answer.
     */
    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(params);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(params);
    }
}
