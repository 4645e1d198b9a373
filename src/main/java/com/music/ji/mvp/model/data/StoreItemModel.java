/*
 * Loads store goods by sending a parameter map to CommodityService.getGoodsList through the
 * repository manager. The result is an Observable of a single StoreItemEntity wrapped in
 * BaseResult. Gson and Application come from the injected constructor and are cleared in onDestroy
 * after the base cleanup.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.StoreItemContract;
import com.music.ji.mvp.model.api.CommodityService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreItemEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class StoreItemModel extends BaseModel implements StoreItemContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public StoreItemModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * With this constructor only the repository manager is set, so the other two fields remain
     * null.
     */
    public StoreItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<StoreItemEntity>> getGoodsList(Map<String, Object> params) {
        // The service is fetched on each call, and params is passed on unchanged.
        return mRepositoryManager.obtainRetrofitService(CommodityService.class).getGoodsList(params);
    }
}
