/*
 * Declares Model calls unRegister and sendVerifyCode, each emitting an untyped BaseResult. The
 * View's handleUnRegister takes a BaseResult, while handleSendVerifyCode takes no argument.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface UnRegisterContract {

    interface View extends IView {

        void handleUnRegister(BaseResult baseResult);

        void handleSendVerifyCode();

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult> unRegister(Map<String, Object> params);

        Observable<BaseResult> sendVerifyCode(Map<String, Object> params);

    }

}
