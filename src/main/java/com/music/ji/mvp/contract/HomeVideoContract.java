/*
 * Declares one request, video, which yields a HomeVideoEntity, and its callback handleCommodity,
 * which takes that type. The callback name matches HomeStoreContract's, but the parameter type
 * differs.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.HomeVideoEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeVideoContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleCommodity(HomeVideoEntity homeVideoEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult<HomeVideoEntity>> video(Map<String, Object> params);
    }
}
