/*
 * Declares the calls for a CommentListEntity: fetching it, adding a comment, deleting a comment,
 * and toggling zan through a create and a delete call. Only getCommentList has a typed result. The
 * other four return raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CommentListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleCommentList(CommentListEntity commentList);

        /**
         * Takes the raw BaseResult type, which is what commentCreate returns.
         */
        void handleCommentCreate(BaseResult xxxEntity);

        //点赞
        void handleOperateZan(CommentEntity comment);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> map);

        Observable<BaseResult> commentCreate(Map<String, Object> map);

        Observable<BaseResult> zanDelete(Map<String, Object> map);

        Observable<BaseResult> zanCreate(Map<String, Object> map);

        /**
         * deleteComment returns raw BaseResult, and no View handler in this contract takes its
         * outcome.
         */
        Observable<BaseResult> deleteComment(Map<String, Object> map);
    }
}
