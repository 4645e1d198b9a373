/*
 * Declares the View and Model for a singer page. singerInfo emits a SingerEntity, the type
 * handleSingerInfo takes, and playList emits a CDMediaEntity, the type handlePlayList takes. Both
 * are wrapped in BaseResult and take a parameter map.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SingerHomeContract {

    interface View extends IView {

        void handleSingerInfo(SingerEntity singerEntity);

        void handlePlayList(CDMediaEntity mediaEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<SingerEntity>> singerInfo(Map<String, Object> params);

        Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> params);

    }

}
