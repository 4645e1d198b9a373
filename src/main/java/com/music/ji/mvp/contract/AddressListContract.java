/*
 * Pairs a View that shows a List of AddressEntity and an update outcome with a Model that fetches
 * that list and updates an address.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddressListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void handleAddressList(List<AddressEntity> addressList);

        /**
         * Receives the raw BaseResult type, which is what updateAddress returns.
         */
        void handleCreateAddress(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * Returns the list wrapped in BaseResult, while handleAddressList takes the bare List.
         */
        Observable<BaseResult<List<AddressEntity>>> getAddressList(Map<String, Object> map);

        Observable<BaseResult> updateAddress(Map<String, Object> map);
    }
}
