/*
 * Creates and pays for orders and loads person and address lists. OrderService handles order
 * creation and payment, and PostService handles the two lists. Each method looks its service up
 * through the repository manager on every call, passes the caller's map unchanged, and returns the
 * service's Observable. The model enforces no order between creating and paying, so the caller
 * must sequence them. The injected Gson and Application are stored and then nulled again in
 * onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.GoodsPayContract;
import com.music.ji.mvp.model.api.OrderService;
import com.music.ji.mvp.model.api.PostService;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class GoodsPayModel extends BaseModel implements GoodsPayContract.Model {
    private Application mApplication;
    private Gson mGson;

    /**
     * With only the repository manager supplied, mGson and mApplication stay null.
     */
    public GoodsPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Inject
    public GoodsPayModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResult<OrderCreateEntity>> orderCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).orderCreate(map);
    }

    @Override
    public Observable<BaseResult<List<PersonEntity>>> getPersonList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).getPersonList(map);
    }

    @Override
    public Observable<BaseResult<List<AddressEntity>>> getAddressList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).getAddressList(map);
    }

    @Override
    public Observable<BaseResult<WxPayEntity>> orderPay(Map<String, Object> map) {
        // The payload type is WxPayEntity. What the map must contain for payment is decided by the
        // service, not checked here.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).orderPay(map);
    }
}
