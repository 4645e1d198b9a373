/*
 * Declares a Model whose getList emits a list of SortEntity wrapped in BaseResult. The View's
 * handleSortList takes that list, and showNoData takes a message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SortEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SquareSortContract {

    interface View extends IView {

        void handleSortList(List<SortEntity> list);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<SortEntity>>> getList(Map<String, Object> params);

    }

}
