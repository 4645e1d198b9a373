/*
 * Declares two Model calls, getStyleList and getStyleListByParent, each taking its own parameter
 * map. Both emit a StyleEntity list in a BaseResult. The View has one list callback,
 * handleStyleByParentList, which takes that list type.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StyleByParentListContract {

    interface View extends IView {

        void handleStyleByParentList(List<StyleEntity> list);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<StyleEntity>>> getStyleList(Map<String, Object> params);

        Observable<BaseResult<List<StyleEntity>>> getStyleListByParent(Map<String, Object> params);

    }

}
