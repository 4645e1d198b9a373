/*
 * Declares one request, updateCircle, and its callback handleUpdateCircle; both use a raw
 * BaseResult, so no payload type is checked when compiling.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MineApplyContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleUpdateCircle(BaseResult baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult> updateCircle(Map<String, Object> params);
    }
}
