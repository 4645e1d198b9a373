/*
 * Declares the requests for a circle home screen: the feed of moments from followed circles, the
 * followed-circle list, likes and comment creation. Several View callbacks don't take the Model's
 * payload type directly, so whoever joins them has to convert.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeCircleContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleCircleList(CircleMomentsListEntity entity);

        /**
         * Takes a List<CircleEntity>, while getFocusCircle yields a CircleListEntity, so the list
         * has to be taken out of that wrapper first.
         */
        void handleFocusCircle(List<CircleEntity> userListEntity);

        void handleOperateZan(CircleMomentsEntity entity);

        void handleCommentCreate(BaseResult result);
    }

    interface Model extends IModel {
        Observable<BaseResult<CircleMomentsListEntity>> getListByFocusCircle(Map<String, Object> params);

        Observable<BaseResult<CircleListEntity>> getFocusCircle(Map<String, Object> params);

        /**
         * zanCreate and zanDelete both return a raw BaseResult with no payload type, yet they
         * share the one handleOperateZan callback, which takes a CircleMomentsEntity rather than
         * response data.
         */
        Observable<BaseResult> zanCreate(Map<String, Object> params);

        Observable<BaseResult> zanDelete(Map<String, Object> params);

        Observable<BaseResult> commentCreate(Map<String, Object> params);

    }
}
