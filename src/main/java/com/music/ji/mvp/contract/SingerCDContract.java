/*
 * Declares a Model whose getCDList emits a CDMediaEntity in a BaseResult. The View's handleCDList
 * takes that entity together with an int flag.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SingerCDContract {

    interface View extends IView {

        void handleCDList(CDMediaEntity cdMediaEntity, int flag);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<CDMediaEntity>> getCDList(Map<String, Object> params);

    }

}
