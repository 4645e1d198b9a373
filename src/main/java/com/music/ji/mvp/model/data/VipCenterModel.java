/*
 * Backs a VIP center screen. It reads the VIP menu list and user info via myInfo, creates a charge
 * order and requests payment for it. Menu, charge and pay requests go to OrderService, while
 * myInfo goes to MyService. Each request returns an Observable from a service obtained through the
 * repository manager at call time, and the map is passed on unchanged.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.VipCenterContract;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.api.OrderService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.VipCenterEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class VipCenterModel extends BaseModel implements VipCenterContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public VipCenterModel(IRepositoryManager repositoryManager, Gson gson,
                                Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * mGson and mApplication stay null with this constructor.
     */
    public VipCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the local Gson and Application references are
        // released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<VipCenterEntity>> getVipMenuList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .getVipMenuList(map);
    }

    @Override
    public Observable<BaseResult<OrderCreateEntity>> vipCharge(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .vipCharge(map);
    }

    @Override
    public Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class)
                .myInfo(map);
    }

    @Override
    public Observable<BaseResult<WxPayEntity>> orderPay(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .orderPay(map);
    }
}
