/*
 * Declares one request, appMain, whose MusicSquareEntity payload is the type handleAppMain takes,
 * plus the showNoData callback redeclared from IView.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MusicSquareEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeMusicSquareContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleAppMain(MusicSquareEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<MusicSquareEntity>> appMain(Map<String, Object> params);
    }
}
