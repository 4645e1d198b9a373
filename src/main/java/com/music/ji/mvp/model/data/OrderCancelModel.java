/*
 * Data access for the refund request screen. createRefund gets OrderService from the repository
 * manager and returns its Observable of an untyped BaseResult, passing the caller's map through as
 * it is. The Gson and Application fields are held from injection until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.OrderCancelContract;
import com.music.ji.mvp.model.api.OrderService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 申请退款 模块
 */
@FragmentScope
public class OrderCancelModel extends BaseModel implements OrderCancelContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OrderCancelModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null; only the repository manager is set.
     */
    public OrderCancelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a raw BaseResult, so the caller receives no typed payload.
     */
    @Override
    public Observable<BaseResult> createRefund(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).createRefund(map);
    }

}
