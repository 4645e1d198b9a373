/*
 * Declares one request, commodity, which yields a StoreEntity, and handleCommodity, which takes
 * that same type, alongside the showNoData callback redeclared from IView.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeStoreContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleCommodity(StoreEntity storeEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult<StoreEntity>> commodity(Map<String, Object> params);
    }
}
