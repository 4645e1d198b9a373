/*
 * Declares listing members, whose MemberListEntity goes to handleMemberList, and removing members.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MemberListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MemberManagerContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleMemberList(MemberListEntity memberListEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult<MemberListEntity>> getMemberList(Map<String, Object> params);

        /**
         * Has no View callback, so the View is not told of a removal through this contract.
         */
        Observable<BaseResult> removeMembers(Map<String, Object> params);
    }
}
