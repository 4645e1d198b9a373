/*
 * Declares a Model whose getStyleList emits a StyleEntity list wrapped in BaseResult. The View's
 * handleStyleList takes that list, and showNoData takes a message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StyleListContract {

    interface View extends IView {

        void handleStyleList(List<StyleEntity> list);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<StyleEntity>>> getStyleList(Map<String, Object> params);

    }

}
