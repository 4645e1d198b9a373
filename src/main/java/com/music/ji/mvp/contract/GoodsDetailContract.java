/*
 * Declares the View callbacks and Model requests for a goods detail screen. commodityInfo yields a
 * StoreCommoditiesEntity, the type handleCommodityInfo takes, and orderPrepare yields a
 * PrePareEntity, the type handleOrderPrepare takes.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PrePareEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface GoodsDetailContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleCommodityInfo(StoreCommoditiesEntity entity);

        void handleOrderPrepare(PrePareEntity entity);
    }

    interface Model extends IModel {
        /**
         * Parameters go as a loose Map, so key names and value types are not checked when
         * compiling.
         */
        Observable<BaseResult<StoreCommoditiesEntity>> commodityInfo(Map<String, Object> params);

        Observable<BaseResult<PrePareEntity>> orderPrepare(Map<String, Object> params);
    }
}
