/*
 * Pairs a View with one result handler and one message handler with a Model whose createPerson and
 * updatePerson each return an Observable of BaseResult<PersonEntity>.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface AddPersonContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Uses the raw BaseResult type, so the PersonEntity type argument is not visible through
         * this parameter.
         */
        void handleCreatePerson(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<BaseResult<PersonEntity>> createPerson(Map<String, Object> map);

        /**
         * Has the same parameter and result types as createPerson, so only the method chosen tells
         * the two calls apart.
         */
        Observable<BaseResult<PersonEntity>> updatePerson(Map<String, Object> map);
    }
}
