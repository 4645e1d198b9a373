/*
 * Declares two user-list queries, getUserListByFocused and getUserListByFocusing, which both yield
 * a UserListEntity.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MineCircleFriendContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        /**
         * Both queries share one payload type, so the caller must send each result to the callback
         * of the same name; the types won't catch a swap.
         */
        void handleUserListByFocusing(UserListEntity entity);

        void handleUserListByFocused(UserListEntity usersEntities);
    }

    interface Model extends IModel {
        Observable<BaseResult<UserListEntity>> getUserListByFocused(Map<String, Object> params);

        Observable<BaseResult<UserListEntity>> getUserListByFocusing(Map<String, Object> params);
    }
}
