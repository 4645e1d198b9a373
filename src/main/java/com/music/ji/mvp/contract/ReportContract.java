/*
 * Declares a Model call, createReport, that emits an untyped BaseResult for a parameter map. The
 * View's handleReport also takes a raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 举报
 */
public interface ReportContract {

    interface View extends IView {

        void handleReport(BaseResult entity);

        void showNoData(String message);

    }

    interface Model extends IModel {

        Observable<BaseResult> createReport(Map<String, Object> params);

    }

}
