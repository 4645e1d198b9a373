/*
 * Declares phone-and-password login and wxLogin, each answered by its own View callback that takes
 * a raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginAccountContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleLogin(BaseResult upImageEntity);

        void handleWxLogin(BaseResult upImageEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult> phonePasswordLogin(Map<String, Object> params);
        Observable<BaseResult> wxLogin(Map<String, Object> params);
        /**
         * updateSetup and setupInfo have no matching View callback in this contract, so the View
         * is not told their results through it.
         */
        Observable<BaseResult> updateSetup(Map<String, Object> params);
        Observable<BaseResult<LanguageSettingEntity>> setupInfo(Map<String, Object> params);
    }
}
