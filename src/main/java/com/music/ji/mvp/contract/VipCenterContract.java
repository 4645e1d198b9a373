/*
 * Contract for the VIP center screen: Model methods return Observables of BaseResult-wrapped
 * server data, and each View callback takes one of those payload types. The types pair them up:
 * menu list, created order, pay data and the user's own info.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.VipCenterEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface VipCenterContract {

    interface View extends IView {

        void handleVipMenList(VipCenterEntity vipCenterEntity);

        void handleCreateVipOrder(OrderCreateEntity vipCenterEntity);

        void handleOrderPay(WxPayEntity wxPayEntity);
        void handleMyInfo(MediasUserEntity mediasUserEntity);

        @Override
        void showNoData(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResult<VipCenterEntity>> getVipMenuList(Map<String, Object> options);

        /**
         * Its OrderCreateEntity result is the type that handleCreateVipOrder accepts.
         */
        Observable<BaseResult<OrderCreateEntity>> vipCharge(Map<String, Object> options);

        Observable<BaseResult<WxPayEntity>> orderPay(Map<String, Object> options);
        Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> options);
    }
}
