/*
 * Declares one request, getTopicList, whose HotTopicListEntity payload is the type handleTopicList
 * takes. Request parameters go as a loose Map, so keys aren't checked when compiling.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.HotTopicListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface HotListContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleTopicList(HotTopicListEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<HotTopicListEntity>> getTopicList(Map<String, Object> params);
    }
}
