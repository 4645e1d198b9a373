/*
 * Declares a Model whose getGoodsList emits a StoreItemEntity wrapped in BaseResult. The View's
 * handleGoodsList takes the same type, and showNoData takes a message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreItemEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface StoreItemContract {

    interface View extends IView {

        void handleGoodsList(StoreItemEntity storeItemEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<StoreItemEntity>> getGoodsList(Map<String, Object> params);

    }

}
