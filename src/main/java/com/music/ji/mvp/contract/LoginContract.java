/*
 * Declares a single wxLogin request and its callback; both carry a raw BaseResult, so the login
 * response has no payload type checked when compiling.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleWxLogin(BaseResult upImageEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult> wxLogin(Map<String, Object> params);
    }
}
