/*
 * Fetches one page of store goods, filtered by style, for a fragment-scoped view. getGoodsList
 * packs pageIndex and styleId into a request map, calls the model on IO with retries, and switches
 * to the main thread. There a successful non-null StoreItemEntity goes to handleGoodsList and an
 * error shows the empty state; hideLoading runs however the stream ends. onDestroy clears the
 * injected references and leaves EventBus when useEventBus is true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.StoreItemContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreItemEntity;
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
public class StoreItemPresenter extends BasePresenter<StoreItemContract.Model, StoreItemContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;
    @Inject
    public StoreItemPresenter(StoreItemContract.Model model, StoreItemContract.View rootView
            ,RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 分页获取商品列表（按 styleId 筛选）
     */
    public void getGoodsList(int pageIndex, int styleId) {
        Map map = new HashMap<>();
        // Both ints are autoboxed into the raw map under these keys; for example, page 2 of style
        // 5 sends {pageIndex=2, styleId=5}.
        map.put("pageIndex",pageIndex);
        map.put("styleId",styleId);

        // subscribeOn(io) sits above retryWhen, so RetryWithDelay(2, 1) resubscribes on IO up to
        // twice, one second apart. A request that fails three times reaches onError.
        mModel.getGoodsList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<StoreItemEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<StoreItemEntity> stringBaseData) {
                        // Failure states and null payloads trigger no view call.
                        if (stringBaseData.isSuccState() && stringBaseData.getData() != null) {
                            mRootView.handleGoodsList(stringBaseData.getData());
                        }
                    }
                });
    }
}
