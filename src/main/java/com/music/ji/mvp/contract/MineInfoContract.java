/*
 * Declares user info, own info, getNimInfo, follow, unfollow and playlist requests, with callbacks
 * for the info, getNimInfo and playlist results.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MineInfoContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        /**
         * userInfo and myInfo both yield a MediasUserEntity, and either can feed this one
         * callback; the type doesn't say which request a result came from.
         */
        void handleMyInfo(MediasUserEntity entity);

        void handleNimInfo(NimEntity nimEntity);

        void handlePlayList(CDMediaEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<MediasUserEntity>> userInfo(Map<String, Object> params);

        Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> params);

        Observable<BaseResult<NimEntity>> getNimInfo(Map<String, Object> params);

        /**
         * createFocus and deleteFocus have no View callback in this contract.
         */
        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

        Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> params);
    }
}
