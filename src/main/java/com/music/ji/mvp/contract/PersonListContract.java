/*
 * Declares the View callbacks and Model calls for listing persons. Each Model call takes a
 * string-keyed parameter map and emits its data as an RxJava Observable of a BaseResult wrapper.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PersonListContract {

    interface View extends IView {

        void handlePersonList(List<PersonEntity> list);

        void handleCreatePerson(BaseResult result);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<List<PersonEntity>>> getPersonList(Map<String, Object> params);

        /**
         * Wraps a single PersonEntity rather than a list.
         */
        Observable<BaseResult<PersonEntity>> updatePerson(Map<String, Object> params);

    }

}
