/*
 * Declares a Model whose sortInfo emits a single SortEntity wrapped in BaseResult. The View's
 * handleSortInfo takes the same type, and showNoData takes a message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SortEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SortInfoContract {

    interface View extends IView {

        void handleSortInfo(SortEntity entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<SortEntity>> sortInfo(Map<String, Object> params);

    }

}
