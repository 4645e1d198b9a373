/*
 * Loads a CDMediaItemEntity through playListInfo and a List of StyleEntity through getStyleList,
 * and saves changes through updatePlayListInfo, with a View handler whose parameter type matches
 * each of the three payloads.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface EditPlayListInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handlePlayListInfo(CDMediaItemEntity cdMediaItem);

        void handleStyleList(List<StyleEntity> styleList);

        /**
         * Takes raw BaseResult, the type updatePlayListInfo returns, not the CDMediaItemEntity
         * that handlePlayListInfo takes.
         */
        void handlePlayList(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResult<CDMediaItemEntity>> playListInfo(Map<String, Object> map);

        Observable<BaseResult> updatePlayListInfo(Map<String, Object> map);

        /**
         * The style list sits two generic levels deep, a List inside BaseResult inside Observable.
         */
        Observable<BaseResult<List<StyleEntity>>> getStyleList(Map<String, Object> map);
    }
}
