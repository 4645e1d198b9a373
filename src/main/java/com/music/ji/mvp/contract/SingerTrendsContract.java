/*
 * Declares the View and Model for a moment list with comment, zan and focus actions. getMomentList
 * emits a CircleMomentsListEntity, the type handleMomentList takes. commentCreate, zanCreate and
 * zanDelete emit untyped BaseResult values. createFocus and deleteFocus emit FocusChangeEntity
 * results.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SingerTrendsContract {

    interface View extends IView {

        void handleMomentList(CircleMomentsListEntity momentsListEntity);

        void handleCommentCreate(BaseResult baseResult);

        /**
         * Takes a CircleMomentsEntity, although zanCreate and zanDelete emit untyped BaseResult
         * values.
         */
        void handleOperateZan(CircleMomentsEntity circleMomentsEntity);

        /**
         * Takes a CircleMomentsEntity, not the FocusChangeEntity that the focus calls emit.
         */
        void handleOperateFocus(CircleMomentsEntity circleMomentsEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<CircleMomentsListEntity>> getMomentList(Map<String, Object> params);

        Observable<BaseResult> commentCreate(Map<String, Object> params);

        Observable<BaseResult> zanCreate(Map<String, Object> params);

        Observable<BaseResult> zanDelete(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

    }

}
