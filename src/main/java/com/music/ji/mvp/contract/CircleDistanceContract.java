/*
 * Declares the calls for a CircleMomentsListEntity fetched by getListByDistance, plus focus,
 * comment and zan operations. Both focus calls return a typed FocusChangeEntity. The comment and
 * zan calls return raw BaseResult.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CircleDistanceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleCircleList(CircleMomentsListEntity momentsList);

        /**
         * Takes a CircleMomentsEntity, a type none of the Model results declare; zanCreate and
         * zanDelete return raw BaseResult.
         */
        void handleOperateZan(CircleMomentsEntity moments);

        /**
         * Receives a moment, not the FocusChangeEntity that createFocus and deleteFocus return.
         */
        void handleOperateFocus(CircleMomentsEntity moments);

        void handleCommentCreate(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Every Model call takes a Map<String, Object>, so names and types of parameters go
         * unchecked at compile time.
         */
        Observable<BaseResult<CircleMomentsListEntity>> getListByDistance(Map<String, Object> map);

        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map);

        Observable<BaseResult> commentCreate(Map<String, Object> map);

        Observable<BaseResult> zanDelete(Map<String, Object> map);

        Observable<BaseResult> zanCreate(Map<String, Object> map);


    }
}
