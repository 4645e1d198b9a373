/*
 * Declares the View and Model pair for a commodity list, a SignInDayEntity and a sign call. Each
 * Model call takes a Map<String, Object> of parameters and returns an Observable of BaseResult.
 * The View handlers take the payload types those results wrap, or the raw BaseResult where sign
 * declares no payload.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SignInDayEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ActionCenterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleCommodityList(List<StoreCommoditiesEntity> commodities);

        void handleSignList(SignInDayEntity signInDay);

        /**
         * Takes the raw BaseResult type, which is also what sign returns.
         */
        void handleSign(BaseResult xxxEntity);

        void showNoData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<BaseResult<List<StoreCommoditiesEntity>>> getCommodityList(Map<String, Object> map);

        Observable<BaseResult<SignInDayEntity>> getSignList(Map<String, Object> map);

        Observable<BaseResult> sign(Map<String, Object> map);
    }
}
