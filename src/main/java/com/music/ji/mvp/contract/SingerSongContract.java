/*
 * Declares a Model whose getMedialList emits a MediasListEntity in a BaseResult. The View's
 * handleMediaList takes that entity with an int flag.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SingerSongContract {

    interface View extends IView {

        void handleMediaList(MediasListEntity mediasListEntity, int flag);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<MediasListEntity>> getMedialList(Map<String, Object> params);

    }

}
