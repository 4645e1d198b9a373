/*
 * Declares a Model whose elite call emits an EliteEntity wrapped in BaseResult. The View's
 * handleElite takes the same type, and showNoData takes a message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.EliteEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SquareEliteContract {

    interface View extends IView {

        void handleElite(EliteEntity entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<EliteEntity>> elite(Map<String, Object> params);

    }

}
