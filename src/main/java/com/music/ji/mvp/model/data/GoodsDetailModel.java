/*
 * Loads a commodity's detail and prepares an order. Each method passes the caller's map to a
 * service from the repository manager: CommodityService for the detail and OrderService for the
 * prepare step. Each call looks its service up again and returns that service's Observable without
 * changes. The injected Gson and Application are only held until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.GoodsDetailContract;
import com.music.ji.mvp.model.api.CommodityService;
import com.music.ji.mvp.model.api.OrderService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PrePareEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class GoodsDetailModel extends BaseModel implements GoodsDetailContract.Model {
    private Application mApplication;
    private Gson mGson;

    /**
     * Leaves mGson and mApplication null; only the repository manager is set.
     */
    public GoodsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Inject
    public GoodsDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResult<StoreCommoditiesEntity>> commodityInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommodityService.class).getCommodityInfo(map);
    }

    @Override
    public Observable<BaseResult<PrePareEntity>> orderPrepare(Map<String, Object> map) {
        // Nothing here links this call to commodityInfo, so any order between loading details and
        // preparing an order is up to the caller.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).prepare(map);
    }
}
