/*
 * Declares the requests and callbacks of a circle square screen: the moment list, circle data,
 * following, likes and comments. Follow and unfollow return a FocusChangeEntity, while the View
 * learns of the change through handleOperateFocus, overloaded for a circle or a moment.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.CircleSquareEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeCircleSquareContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        /**
         * The overload is chosen by the argument's static type, so a call that passes a bare null
         * literal is ambiguous and won't compile. A cast picks one of the two.
         */
        void handleOperateFocus(CircleEntity circleMomentsEntity);

        void handleOperateFocus(CircleMomentsEntity circleMomentsEntity);

        void handleMomentList(CircleMomentsListEntity circleMomentsListEntity);

        void handleCircle(CircleSquareEntity circleSquareEntity);

        void handleOperateZan(CircleMomentsEntity circleMomentsEntity);

        void handleCommentCreate(BaseResult baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult<CircleMomentsListEntity>> getMomentList(Map<String, Object> params);

        Observable<BaseResult<CircleSquareEntity>> circle(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

        /**
         * Like and unlike results are a raw BaseResult, so no typed payload comes back;
         * handleOperateZan takes a CircleMomentsEntity instead.
         */
        Observable<BaseResult> zanCreate(Map<String, Object> params);

        Observable<BaseResult> zanDelete(Map<String, Object> params);

        Observable<BaseResult> commentCreate(Map<String, Object> params);
    }
}
