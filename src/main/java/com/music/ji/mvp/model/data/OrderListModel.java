/*
 * Data access for the order list and the actions on each order, all routed through OrderService
 * from the repository manager: listing orders, fetching one order, paying, cancelling and
 * confirming. Each method hands the map to one service call and returns its Observable, so the
 * caller subscribes and picks the threads. orderPay yields a WxPayEntity. orderCancel and
 * orderConfirm yield an untyped BaseResult. getOrderList and orderInfo yield typed order entities.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.OrderListContract;
import com.music.ji.mvp.model.api.OrderService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderListEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 订单列表 模块
 */
@FragmentScope
public class OrderListModel extends BaseModel implements OrderListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OrderListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager; mGson and mApplication remain null.
     */
    public OrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<OrderListEntity>> getOrderList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderList(map);
    }

    /**
     * Returns the WxPayEntity payload as the service gives it; this model starts no payment
     * itself.
     */
    @Override
    public Observable<BaseResult<WxPayEntity>> orderPay(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).orderPay(map);
    }

    /**
     * orderCancel and orderConfirm return a raw BaseResult with no typed payload.
     */
    @Override
    public Observable<BaseResult> orderCancel(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).orderCancel(map);
    }

    @Override
    public Observable<BaseResult> orderConfirm(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).orderConfirm(map);
    }

    @Override
    public Observable<BaseResult<OrderEntity>> orderInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).orderInfo(map);
    }

}
