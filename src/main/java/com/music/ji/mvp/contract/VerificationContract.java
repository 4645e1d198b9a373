/*
 * Declares a Model call, submitUserVerification, that emits an untyped BaseResult for a parameter
 * map. The View's handleVerification takes a raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface VerificationContract {

    interface View extends IView {

        void handleVerification(BaseResult baseResult);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult> submitUserVerification(Map<String, Object> params);

    }

}
