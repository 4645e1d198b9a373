/*
 * Declares the View and Model for a combined search plus focus changes. commonSearch emits a
 * SearchAllEntity, the type handleSearch takes. createFocus and deleteFocus emit FocusChangeEntity
 * results.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SearchAllEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchContract {

    interface View extends IView {

        void handleSearch(SearchAllEntity entity);

        /**
         * Receives a MediasUserEntity, not the FocusChangeEntity that the focus calls emit.
         */
        void handleActionUpdate(MediasUserEntity entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<SearchAllEntity>> commonSearch(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

    }

}
