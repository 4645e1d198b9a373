/*
 * Declares one request, getShareImage, which returns a String payload, and handleLrcShareImg,
 * which takes a String named as a file path. These signatures don't tie the two Strings together.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LrcShareContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleLrcShareImg(String filePath);
    }

    interface Model extends IModel {
        Observable<BaseResult<String>> getShareImage(Map<String, Object> params);
    }
}
