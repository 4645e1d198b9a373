/*
 * Declares a View that takes a list of RecentlyMediaEntity and a Model whose getPlaybackList emits
 * such a list wrapped in BaseResult as an RxJava Observable. showNoData takes a string message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.RecentlyMediaEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RecentlySongContract {

    interface View extends IView {

        void handleMediaList(List<RecentlyMediaEntity> entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<RecentlyMediaEntity>>> getPlaybackList(Map<String, Object> params);

    }

}
