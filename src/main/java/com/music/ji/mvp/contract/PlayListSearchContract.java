/*
 * Declares the callbacks and Model calls for searching music and adding media. searchMusicList
 * emits a MediasListEntity, the payload type handleMusicList takes. addMedia emits an untyped
 * BaseResult, matching handleAddMedia.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface PlayListSearchContract {

    interface View extends IView {

        void handleMusicList(MediasListEntity entity);

        void handleAddMedia(BaseResult entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<MediasListEntity>> searchMusicList(Map<String, Object> params);

        Observable<BaseResult> addMedia(Map<String, Object> params);

    }

}
