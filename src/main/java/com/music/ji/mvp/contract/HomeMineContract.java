/*
 * Declares playlist creation, two CDMediaEntity playlist queries and a message summary for the
 * user's own home screen, each with its own View callback.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeMineContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleCreatePlayList(BaseResult baseResult);

        /**
         * playList and playFavorList yield the same CDMediaEntity type, so the types can't route a
         * result to this callback or to handlePlayFavorList; the caller must match them by
         * request.
         */
        void handlePlayList(CDMediaEntity entity);

        void handlePlayFavorList(CDMediaEntity entity);

        void handleSummary(MessageSummaryEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseResult> createPlayList(Map<String, Object> params);

        Observable<BaseResult<CDMediaEntity>> playFavorList(Map<String, Object> params);

        Observable<BaseResult<MessageSummaryEntity>> getSummary(Map<String, Object> params);

        Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> params);
    }
}
