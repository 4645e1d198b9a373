/*
 * Declares a moment's detail, its comments, following, likes and comment creation. Here
 * handleOperateZan takes a CommentEntity, while HomeCircleContract's takes a CircleMomentsEntity,
 * so the like callbacks differ per screen.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MomentsDetailContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleCommentList(CommentListEntity commentListEntity);

        /**
         * Serves both createFocus and deleteFocus, yet takes a CircleMomentsEntity rather than the
         * FocusChangeEntity those requests return.
         */
        void handleOperateFocus(CircleMomentsEntity circleMomentsEntity);

        void handleMomentInfo(CircleMomentsEntity circleMomentsEntity);

        void handleOperateZan(CommentEntity comment);

        void handleCommentCreate(BaseResult baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> params);

        Observable<BaseResult<CircleMomentsEntity>> momentInfo(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

        /**
         * zanCreate and zanDelete return a raw BaseResult, so handleOperateZan gets no typed
         * payload from them.
         */
        Observable<BaseResult> zanCreate(Map<String, Object> params);

        Observable<BaseResult> zanDelete(Map<String, Object> params);

        Observable<BaseResult> commentCreate(Map<String, Object> params);
    }
}
