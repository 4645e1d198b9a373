/*
 * Fetches one MediasEntity through mediaInfo for handleMediaInfo, and declares favorCreate and
 * favorDelete, which return raw BaseResult and have no View handler here.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface DriverModelContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleMediaInfo(MediasEntity media);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Parameters go in an untyped map, so key names and value types are not checked by the
         * compiler.
         */
        Observable<BaseResult<MediasEntity>> mediaInfo(Map<String, Object> map);

        Observable<BaseResult> favorCreate(Map<String, Object> map);

        Observable<BaseResult> favorDelete(Map<String, Object> map);
    }
}
