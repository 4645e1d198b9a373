/*
 * Covers a circle screen: loading a CircleEntity and its CircleMomentsListEntity, focusing and
 * unfocusing, commenting, and zan toggling. It also declares setTopMoment and deleteAdmin calls.
 * The View overloads handleOperateFocus, once for a CircleEntity and once for a
 * CircleMomentsEntity.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CircleInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleCircleInfo(CircleEntity circle);

        void handleMomentList(CircleMomentsListEntity momentsList);

        //点赞
        void handleOperateZan(CircleMomentsEntity moments);

        //关注
        void handleOperateFocus(CircleEntity circle);

        /**
         * Overloads the CircleEntity version, so passing a bare null literal is ambiguous and
         * fails to compile unless it is cast to one type.
         */
        void handleOperateFocus(CircleMomentsEntity moments);

        void handleCommentCreate(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * setTopMoment and deleteAdmin return raw BaseResult, and no View handler here takes their
         * result.
         */
        Observable<BaseResult> setTopMoment(Map<String, Object> map);

        Observable<BaseResult<CircleEntity>> getCircleInfo(Map<String, Object> map);

        Observable<BaseResult<CircleMomentsListEntity>> getMomentList(Map<String, Object> map);

        /**
         * Both focus calls return FocusChangeEntity, while the View's focus handlers take a
         * CircleEntity or a CircleMomentsEntity instead.
         */
        Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map);

        Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map);

        Observable<BaseResult> commentCreate(Map<String, Object> map);

        Observable<BaseResult> zanDelete(Map<String, Object> map);

        Observable<BaseResult> zanCreate(Map<String, Object> map);

        Observable<BaseResult> deleteAdmin(Map<String, Object> map);
    }
}
