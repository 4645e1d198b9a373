/*
 * Presenter for a product detail screen: it loads one commodity by id and asks the server to
 * prepare an immediate purchase of a spec and quantity, passing each response's data to the view.
 * Both calls put their arguments in a key-value map and run the request on an I/O thread with up
 * to two delayed retries. Results arrive on the main thread, loading is hidden when the call ends,
 * and the subscription stops with the view's lifecycle. A response reaches the view only when it
 * is successful and carries non-null data; transport errors end in an empty showNoData.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.GoodsDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PrePareEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.Model, GoodsDetailContract.View> {
    /**
     * Given to each ErrorHandleSubscriber below. onDestroy sets it to null, so requests belong
     * before that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public GoodsDetailPresenter(GoodsDetailContract.Model model, GoodsDetailContract.View rootView
    , RxErrorHandler handler, Application application, AppManager appManager) {
        // Model and view become mModel and mRootView in the base class.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clearing these lets the application-level objects go with the screen.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 商品详情
     * @param commodityId
     */
    public void commodityInfo(long  commodityId) {
        Map<String, Object> map = new HashMap<>();
        // The id is boxed, so the map holds a Long under "commodityId".
        map.put("commodityId", commodityId);

        // doOnSubscribe is empty, so the only loading-view call is hideLoading in doFinally, which
        // runs on success, error or disposal.
        mModel.commodityInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<StoreCommoditiesEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<StoreCommoditiesEntity> result) {
                        // Both checks must hold. A successful result with null data, or a failed
                        // result, is ignored and the view is not told.
                        if (result.isSuccState()&&result.getData()!=null) {
                            mRootView.handleCommodityInfo(result.getData());
                        }
                    }
                });
    }
    /**
     *订单立即购买
     * @param specId
     * @param count
     */
    public void orderPrepare(long  specId,int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specId);
        // count goes in as an Integer beside the Long specId. Neither value is checked here, so a
        // zero or negative count is passed to the model as given.
        map.put("count", count);

        mModel.orderPrepare(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrePareEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // After the retries are spent, any error shows the same empty no-data
                        // view.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<PrePareEntity> result) {
                        if (result.isSuccState()&&result.getData()!=null) {
                            // Only the PrePareEntity payload goes to the view, never the result
                            // that wraps it.
                            mRootView.handleOrderPrepare(result.getData());
                        }
                    }
                });
    }

}
