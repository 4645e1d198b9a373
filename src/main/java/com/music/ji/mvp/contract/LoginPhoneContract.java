/*
 * Declares sending a verification code and logging in with a phone code.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginPhoneContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        /**
         * Takes no arguments, so nothing from the raw BaseResult of sendVerifyCode can be passed
         * to the View through it.
         */
        void handleSendVerifyCode();

        void handlePhoneCodeLogin(BaseResult upImageEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult> sendVerifyCode(Map<String, Object> params);

        Observable<BaseResult> phoneCodeLogin(Map<String, Object> params);
    }
}
