/*
 * Data layer for the action-center screen. Each of its three calls takes the MyService Retrofit
 * interface from the repository manager held by BaseModel and passes the caller's map unchanged to
 * my/sign, my/getSignList or my/getCommodityList. Nothing is cached or changed here; the presenter
 * subscribes to the returned Observable and reads the BaseResult.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ActionCenterContract;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SignInDayEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ActionCenterModel extends BaseModel implements ActionCenterContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * Constructor the dependency graph uses. The one-argument constructor below leaves mGson and
     * mApplication null.
     */
    @Inject
    public ActionCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public ActionCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs after the base teardown and drops the Gson and Application references so the destroyed
     * model no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult> sign(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).sign(map);
    }

    @Override
    public Observable<BaseResult<SignInDayEntity>> getSignList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).getSignList(map);
    }

    @Override
    public Observable<BaseResult<List<StoreCommoditiesEntity>>> getCommodityList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).getCommodityList(map);
    }
}
