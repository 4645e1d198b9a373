/*
 * Declares the View and Model for a banner list and a media list with comment and zan actions.
 * getBannerList and getMedialList emit the payloads that handleBannerList and handleMediaList
 * take. commentCreate, zanCreate and zanDelete emit untyped BaseResult values.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SquareNewSongContract {

    interface View extends IView {

        void handleBannerList(List<BannerEntity> list);

        void handleMediaList(MediasListEntity entity,int flag);

        void handleCommentCreate(BaseResult baseResult);

        /**
         * Takes a MediasEntity, although zanCreate and zanDelete emit untyped BaseResult values.
         */
        void handleOperateZan(MediasEntity mediasListEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<BannerEntity>>> getBannerList(Map<String, Object> params);

        Observable<BaseResult<MediasListEntity>> getMedialList(Map<String, Object> params);

        Observable<BaseResult> commentCreate(Map<String, Object> params);

        Observable<BaseResult> zanCreate(Map<String, Object> params);

        Observable<BaseResult> zanDelete(Map<String, Object> params);

    }

}
