/*
 * Groups the calls behind a detail screen for a CDMediaItemEntity: fetching its info, fetching and
 * posting comments, and toggling favor and zan state through paired create and delete calls. Every
 * Model call takes a Map<String, Object> and returns an Observable of BaseResult. Only
 * infoCDDetail and getCommentList declare a typed payload.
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

public interface CDDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleCDDetailInfo(CDMediaItemEntity cdMediaItem);

        void handleCommentList(CommentListEntity commentList);

        void handleCommentCreate(BaseResult xxxEntity);

        /**
         * Receives a CommentEntity, a type that neither zanCreate nor zanDelete declares in its
         * result.
         */
        void handleOperateZan(CommentEntity comment);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResult<CDMediaItemEntity>> infoCDDetail(Map<String, Object> map);

        /**
         * favorCreate and favorDelete return raw BaseResult, and no View handler in this contract
         * takes their outcome.
         */
        Observable<BaseResult> favorCreate(Map<String, Object> map);

        Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> map);

        /**
         * Its raw BaseResult matches the parameter type of handleCommentCreate.
         */
        Observable<BaseResult> commentCreate(Map<String, Object> map);

        Observable<BaseResult> zanDelete(Map<String, Object> map);

        Observable<BaseResult> zanCreate(Map<String, Object> map);

        Observable<BaseResult> favorDelete(Map<String, Object> map);

    }
}
