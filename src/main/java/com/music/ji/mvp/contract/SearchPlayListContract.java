/*
 * Declares a View that takes a banner list and a CDMediaEntity. Its Model has getBannerList plus
 * two calls, getPlayList and getCDList, that emit the same CDMediaEntity type.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SearchPlayListContract {

    interface View extends IView {

        void handleBannerList(List<BannerEntity> list);

        /**
         * Shares its CDMediaEntity type with the results of both getPlayList and getCDList.
         */
        void handlePlayList(CDMediaEntity entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<BannerEntity>>> getBannerList(Map<String, Object> params);

        Observable<BaseResult<CDMediaEntity>> getPlayList(Map<String, Object> params);

        Observable<BaseResult<CDMediaEntity>> getCDList(Map<String, Object> params);
    }

}
