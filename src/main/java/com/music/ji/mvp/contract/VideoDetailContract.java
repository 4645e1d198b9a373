/*
 * Declares both sides of the video detail screen's contract: a Model that issues server requests
 * and returns RxJava Observables, and a View that receives the results. Most Model methods take a
 * parameter map and wrap their data in BaseResult, while the View callbacks take the bare entity,
 * so results are unwrapped between the two.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface VideoDetailContract {
    interface View extends IView {

        void handleMediaInfo(MediasEntity info, boolean hasCache);

        void handleMediaList(MediasListEntity mediasListEntity);

        /**
         * Overloaded with the CommentEntity version below, and the call is chosen by the
         * argument's static type, so passing a bare null literal does not compile because it is
         * ambiguous.
         */
        void handleOperateZan(MediasEntity entity);

        void handleCommentList(CommentListEntity commentListEntity);

        void handleCommentCreate(BaseResult handleOperate);

        void handleOperateZan(CommentEntity entity);

        /**
         * Takes lyrics as text, while loadLrc yields a raw ResponseBody, so that body must be read
         * into a String and closed before its content can reach this callback.
         */
        void handleLrc(String lrc);

        void handleAddMedia(BaseResult registerResult);

        void handlePlayList(CDMediaEntity cdMediaEntity);

        void handleCreatePlayList(BaseResult registerResult);

        void handleVodPlayAuth(AliVodEntity aliVodEntity);

        @Override
        void showNoData(String msg);
    }

    interface Model extends IModel {

        /**
         * The returned Observables are cold: no request is sent until one is subscribed, and each
         * subscription sends a new request.
         */
        Observable<BaseResult<MediasEntity>> mediaInfo(Map<String, Object> options);

        Observable<BaseResult<MediasListEntity>> getMediasList(Map<String, Object> options);

        Observable<BaseResult> zanCreate(Map<String, Object> options);

        Observable<BaseResult> zanDelete(Map<String, Object> options);

        Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> options);

        Observable<BaseResult> commentCreate(Map<String, Object> options);

        /**
         * Takes a full URL instead of a parameter map and returns the body unparsed.
         */
        Observable<ResponseBody> loadLrc(String url);

        Observable<BaseResult> addMedia(Map<String, Object> options);

        Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> options);

        Observable<BaseResult> createPlayList(Map<String, Object> options);

        Observable<BaseResult> favorCreate(Map<String, Object> options);

        Observable<BaseResult<AliVodEntity>> getVodPlayAuth(Map<String, Object> options);

        Observable<BaseResult> favorDelete(Map<String, Object> options);

        Observable<BaseResult<AliVodEntity>> getVodPreviewUrl(Map<String, Object> options);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> options);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> options);


    }


}
