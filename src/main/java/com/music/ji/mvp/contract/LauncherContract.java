/*
 * Declares one request, getRuntimeConfig, whose LauncherEntity payload is the type
 * handleRuntimeConfig takes, together with the showNoData callback redeclared from IView.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LauncherContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleRuntimeConfig(LauncherEntity launcherEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult<LauncherEntity>> getRuntimeConfig(Map<String, Object> params);
    }
}
