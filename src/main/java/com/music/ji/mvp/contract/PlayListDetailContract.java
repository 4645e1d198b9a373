/*
 * Declares the View callbacks and Model calls for a playlist detail with comment, zan and favor
 * actions. Each Model call takes a parameter map and returns an RxJava Observable of BaseResult.
 * Calls with a payload give its type as the type argument. The rest use the raw BaseResult type
 * and carry no typed payload.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface PlayListDetailContract {

    interface View extends IView {

        void handlePlayListInfo(CDMediaItemEntity playListInfo);

        void handleCommentCreate(BaseResult baseResult);

        void handleCommentList(CommentListEntity commentList);

        /**
         * Receives a CommentEntity, although zanCreate and zanDelete emit untyped BaseResult
         * values.
         */
        void handleOperateZan(CommentEntity item);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<CDMediaItemEntity>> infoPlayList(Map<String, Object> params);

        Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> params);

        Observable<BaseResult> commentCreate(Map<String, Object> params);

        Observable<BaseResult> zanCreate(Map<String, Object> params);

        Observable<BaseResult> zanDelete(Map<String, Object> params);

        Observable<BaseResult> removeMedia(Map<String, Object> params);

        Observable<BaseResult> favorCreate(Map<String, Object> params);

        Observable<BaseResult> favorDelete(Map<String, Object> params);
    }

}
