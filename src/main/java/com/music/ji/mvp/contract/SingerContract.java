/*
 * Declares focus changes for a singer. createFocus and deleteFocus each emit a FocusChangeEntity
 * in a BaseResult. The View has a separate callback for each, taking the same entity type.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SingerContract {

    interface View extends IView {

        void handleCreateFocus(FocusChangeEntity entity);

        void handleDeleteFocus(FocusChangeEntity entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

    }

}
