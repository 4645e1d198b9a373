/*
 * Declares a Model call, createCircle, that emits an untyped BaseResult. The View's
 * handleCommodity also takes a raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SubmitCircleContract {

    interface View extends IView {

        void handleCommodity(BaseResult baseResult);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult> createCircle(Map<String, Object> params);

    }

}
