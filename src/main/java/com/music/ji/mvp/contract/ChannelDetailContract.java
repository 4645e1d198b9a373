package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Declares the same calls as CDDetailContract, except that the detail fetch is radioInfo and its
 * View handler is handleRadioInfo. Both still use CDMediaItemEntity. Comment, zan and favor calls
 * keep identical signatures, with typed payloads only for radioInfo and getCommentList.
 */
public interface ChannelDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleRadioInfo(CDMediaItemEntity cdMediaItem);

        void handleCommentList(CommentListEntity commentList);

        void handleCommentCreate(BaseResult xxxEntity);

        /**
         * Receives a CommentEntity, which neither zanCreate nor zanDelete declares as its result
         * payload.
         */
        void handleOperateZan(CommentEntity comment);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResult<CDMediaItemEntity>> radioInfo(Map<String, Object> map);

        /**
         * favorCreate and favorDelete return raw BaseResult and have no matching handler in this
         * View.
         */
        Observable<BaseResult> favorCreate(Map<String, Object> map);

        /**
         * Returns a CommentListEntity, the type handleCommentList accepts once it is taken out of
         * BaseResult.
         */
        Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> map);

        Observable<BaseResult> commentCreate(Map<String, Object> map);

        Observable<BaseResult> zanDelete(Map<String, Object> map);

        Observable<BaseResult> zanCreate(Map<String, Object> map);

        Observable<BaseResult> favorDelete(Map<String, Object> map);

    }
}
