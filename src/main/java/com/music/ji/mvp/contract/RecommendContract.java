/*
 * Declares one Model call, everyday, that emits a RecommendEntity inside a BaseResult. The View's
 * handleEveryDay takes the same entity type, and showNoData takes a message.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.RecommendEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 推荐
 */
public interface RecommendContract {

    interface View extends IView {

        void handleEveryDay(RecommendEntity entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult<RecommendEntity>> everyday(Map<String, Object> params);
    }

}
