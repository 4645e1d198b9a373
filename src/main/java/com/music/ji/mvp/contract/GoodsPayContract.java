/*
 * Pairs each Model request of a goods payment screen with a View callback that takes the payload
 * its BaseResult wraps. The requests are order creation, a person list, an address list and a
 * payment request whose result is a WxPayEntity. The two list callbacks take whole Lists, matching
 * the List payloads of getPersonList and getAddressList.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface GoodsPayContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleOrderCreate(OrderCreateEntity entity);

        void handlePersonList(List<PersonEntity> entity);

        void handleAddressList(List<AddressEntity> entity);

        /**
         * Takes the payment data from orderPay, not from orderCreate; the two are separate
         * requests with separate callbacks.
         */
        void handleOrderPay(WxPayEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<OrderCreateEntity>> orderCreate(Map<String, Object> params);

        Observable<BaseResult<List<PersonEntity>>> getPersonList(Map<String, Object> params);

        Observable<BaseResult<List<AddressEntity>>> getAddressList(Map<String, Object> params);

        Observable<BaseResult<WxPayEntity>> orderPay(Map<String, Object> params);
    }
}
