/*
 * Declares the message summary, the message list, and follow or unfollow for a message screen.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MessageItemEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MessageContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleSummary(MessageSummaryEntity messageSummaryEntity);

        /**
         * getMessageList yields a single MessageItemEntity, not a list type, and this callback
         * takes that same type.
         */
        void handleMessageList(MessageItemEntity messageListEntity);

        /**
         * Takes no arguments, so the FocusChangeEntity from createFocus or deleteFocus can't reach
         * the View through it; this one callback serves both.
         */
        void handleActionUpdate();
    }

    interface Model extends IModel {
        Observable<BaseResult<MessageItemEntity>> getMessageList(Map<String, Object> params);

        Observable<BaseResult<MessageSummaryEntity>> getSummary(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);
    }
}
