/*
 * Runs the order screen's server calls: getOrderList, orderPay, orderCancel, orderConfirm and
 * orderInfo each put their arguments into a fresh parameter map, pass it to the matching model
 * call and hand the reply to the view. All five share one Rx chain. The request is subscribed on
 * the IO scheduler, retried up to two times with a one-second wait, and observed on the main
 * thread. The chain ends with hideLoading and is tied to the view's lifecycle. A failure that
 * outlasts the retries always ends in showNoData with an empty message. Between calls the
 * presenter keeps only its injected collaborators, which onDestroy clears.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.OrderListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderListEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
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

/**
 * Scoped to the fragment component, so one presenter serves that component for its whole lifetime.
 */
@FragmentScope
public class OrderListPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber built below; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Built by Dagger through OrderListPresenter_Factory. The model and view go to the base class,
     * and the request methods below reach them as mModel and mRootView.
     */
    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract
            .View rootView,
                              RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
     * Drops the injected references when the fragment goes away. No request should be started
     * after this, because its subscriber would receive a null error handler.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this); //不要传null
        }
    }


    /**
     * Loads one page of orders with the given status. On a successful reply with data the view
     * gets the OrderListEntity. A successful reply without data leaves the view untouched apart
     * from hideLoading.
     */
    public void getOrderList(int status, int index) {
        Map<String, Object> params = new HashMap<>();
        // With a page size of 9999, one call covers any list of up to 9999 orders.
        params.put("pageCount", 9999);
        params.put("pageIndex", index);
        params.put("status", status);
        // The first subscribeOn puts the network call on the IO scheduler; the later
        // subscribeOn(mainThread) only decides where the doOnSubscribe hook runs.
        // RetryWithDelay(2, 1) resubscribes after an error, so a request is tried at most three
        // times, one second apart, before onError sees the failure. doFinally hides the loader
        // after success, error or disposal.
        mModel.getOrderList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<OrderListEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleOrderList(result.getData());
                        }
                    }
                });
    }


    /**
     * Requests payment data for an order. On success the view gets the WxPayEntity together with
     * the payType it was called with, so it can tell which payment the reply belongs to.
     */
    public void orderPay(int orderId, int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        mModel.orderPay(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<WxPayEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<WxPayEntity> result) {
                        if (result.isSuccState()) {
                            mRootView.handleOrderPay(result.getData(), payType);
                        }
                        // Runs for success and failure alike, so the server's message is always
                        // shown once a reply arrives.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }


    /**
     * Cancels an order. The view receives the server message, for success or failure, and
     * handleOrderCancel on success.
     */
    public void orderCancel(int orderId) {
        // Only the order id is sent. On success handleOrderCancel gets the whole untyped
        // BaseResult rather than its data.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mModel.orderCancel(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            mRootView.handleOrderCancel(result);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Confirms an order with the same shape as orderCancel: handleOrderConfirm runs on success,
     * and the server message is shown in every case.
     */
    public void orderConfirm(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mModel.orderConfirm(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            mRootView.handleOrderConfirm(result);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }


    /**
     * Fetches one order's details. Unlike getOrderList there is no null check, so a successful
     * reply without data passes null to handleOrderInfo.
     */
    public void orderInfo(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mModel.orderInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<OrderEntity> result) {
                        if (result.isSuccState()) {
                            mRootView.handleOrderInfo(result.getData());
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

}
