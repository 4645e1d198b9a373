/*
 * Declares reading and updating settings, with updateLanguage as the only result callback.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LanguageContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        /**
         * Takes a bare int, not the LanguageSettingEntity from setupInfo or the raw result of
         * updateSetup, so the caller has to supply the int itself.
         */
        void updateLanguage(int language);
    }

    interface Model extends IModel {
        Observable<BaseResult<LanguageSettingEntity>> setupInfo(Map<String, Object> params);

        Observable<BaseResult> updateSetup(Map<String, Object> params);
    }
}
