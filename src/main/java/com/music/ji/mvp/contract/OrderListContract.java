/*
 * Declares order list, order info, payment, cancel and confirm requests for an order list screen,
 * each with its own View callback.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderListEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderListContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleOrderList(OrderListEntity entity);

        void handleOrderInfo(OrderEntity entity);

        /**
         * Takes the WxPayEntity from orderPay plus an int position that is not part of the
         * response type, so the caller supplies it.
         */
        void handleOrderPay(WxPayEntity entity, int position);

        void handleOrderCancel(BaseResult baseResult);

        void handleOrderConfirm(BaseResult baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult<OrderListEntity>> getOrderList(Map<String, Object> params);

        Observable<BaseResult<OrderEntity>> orderInfo(Map<String, Object> params);

        Observable<BaseResult<WxPayEntity>> orderPay(Map<String, Object> params);

        /**
         * orderCancel and orderConfirm return a raw BaseResult, and their callbacks take that same
         * raw result.
         */
        Observable<BaseResult> orderCancel(Map<String, Object> params);

        Observable<BaseResult> orderConfirm(Map<String, Object> params);
    }
}
