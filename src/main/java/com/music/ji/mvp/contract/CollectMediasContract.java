/*
 * Lists media from two Model calls, getMedialList and getZanMedialList, which both yield a
 * MediasListEntity, and declares zan toggling and comment posting that return raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CollectMediasContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives a MediasEntity, though zanCreate and zanDelete return only raw BaseResult.
         */
        void handleOperateZan(MediasEntity media);

        /**
         * Besides the list it takes a pageCount int, which no Model method signature carries.
         */
        void handleMediaList(MediasListEntity mediaList, int pageCount);

        void handleCommentCreate(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResult<MediasListEntity>> getMedialList(Map<String, Object> map);

        Observable<BaseResult> zanCreate(Map<String, Object> map);

        /**
         * Has the same result type as getMedialList, so one View handler fits either call.
         */
        Observable<BaseResult<MediasListEntity>> getZanMedialList(Map<String, Object> map);

        Observable<BaseResult> zanDelete(Map<String, Object> map);

        Observable<BaseResult> commentCreate(Map<String, Object> map);
    }
}
