/*
 * Declares a logout request and its callback; logout returns a raw BaseResult with no payload
 * type, and handleLogout takes that same raw result.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeLeftContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleLogout(BaseResult data);
    }

    interface Model extends IModel {
        Observable<BaseResult> logout(Map<String, Object> params);
    }
}
