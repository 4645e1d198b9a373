/*
 * Declares the View and Model for searching circles and changing focus on them. searchCircle emits
 * a CircleListEntity, the type handleSearch takes. createFocus and deleteFocus both emit
 * FocusChangeEntity results.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchCircleContract {

    interface View extends IView {

        void handleSearch(CircleListEntity entity);

        /**
         * Takes a CircleEntity rather than the FocusChangeEntity that createFocus and deleteFocus
         * emit.
         */
        void handleOperateFocus(CircleEntity circleEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<CircleListEntity>> searchCircle(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);
    }

}
