/*
 * Declares the View and Model for a singer list with focus changes. getSingerList emits a
 * SingerListEntity, the type handleSingerList takes. createFocus and deleteFocus emit
 * FocusChangeEntity results.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SingerListContract {

    interface View extends IView {

        void handleSingerList(SingerListEntity entity);

        /**
         * Receives a MediasUserEntity rather than the FocusChangeEntity that createFocus and
         * deleteFocus emit.
         */
        void handleActionUpdate(MediasUserEntity userEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<SingerListEntity>> getSingerList(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

    }

}
