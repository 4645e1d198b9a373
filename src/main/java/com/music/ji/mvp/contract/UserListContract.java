/*
 * Declares the View and Model for a user list with focus changes. getUserList emits a
 * UserListEntity, the type handleUserList takes. createFocus and deleteFocus emit
 * FocusChangeEntity results.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface UserListContract {

    interface View extends IView {

        void handleUserList(UserListEntity entity);

        /**
         * Receives a MediasUserEntity rather than the FocusChangeEntity that the focus calls emit.
         */
        void handleActionUpdate(MediasUserEntity userEntity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<UserListEntity>> getUserList(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params);

    }

}
