/*
 * Presenter for the VIP centre screen. Each public method sends one request through the injected
 * model, runs it on the io scheduler with delayed retries, delivers the result on the main thread
 * and hands successful data to a matching view callback. All four requests share the same
 * pipeline: loading is hidden when the stream ends for any reason, the subscription is tied to the
 * view lifecycle, and a final error shows the empty state instead of going through the shared
 * error handler. The handler, application and app manager are held from injection until onDestroy
 * clears them.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.VipCenterContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.VipCenterEntity;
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
 * VIP中心
 */
@FragmentScope
public class VipCenterPresenter extends BasePresenter<VipCenterContract.Model, VipCenterContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber and cleared in onDestroy, so requests must not be
     * started after that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public VipCenterPresenter(VipCenterContract.Model model, VipCenterContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references so the presenter no longer holds the application or app
        // manager, and unregisters from EventBus only when useEventBus() is true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 获取VIP菜单
     */
    public void getVipMenuList() {
        Map map = new HashMap();
        // The first subscribeOn decides the thread for the request itself (io). The later
        // subscribeOn(mainThread) only moves the empty doOnSubscribe hook. RetryWithDelay(2, 1)
        // resubscribes up to two more times, one second apart, so a failing call is attempted
        // three times before onError.
        mModel.getVipMenuList(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the loading indicator
                    // is cleared on every path.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<VipCenterEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retries are used up; the view gets an empty
                        // message for its no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<VipCenterEntity> result) {
                        // A response whose state is not success, or whose data is null, is dropped
                        // without any view update.
                        if (result.isSuccState()) {
                            if (result.getData() != null) {
                                mRootView.handleVipMenList(result.getData());
                            }
                        }
                    }
                });
    }

    /*购买vip*/
    public void vipCharge(int menuId) {
        Map map = new HashMap();
        map.put("vipMenuId", menuId);
        mModel.vipCharge(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderCreateEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<OrderCreateEntity> result) {
                        if (result.isSuccState()) {
                            // Unlike the menu and profile calls, data is passed on even when it is
                            // null, so handleCreateVipOrder must cope with a null order.
                            mRootView.handleCreateVipOrder(result.getData());
                        }
                    }
                });
    }

    /*订单支付*/
    public void orderPay(int orderId,int payType) {
        Map map = new HashMap();
        // The presenter does not check either value; both are sent exactly as given.
        map.put("orderId", orderId);
        map.put("payType", payType);
        mModel.orderPay(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<WxPayEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<WxPayEntity> result) {
                        if (result.isSuccState()) {
                            mRootView.handleOrderPay(result.getData());
                        }else {
                            // Only orderPay reports a non-success response to the user, by showing
                            // the server's message; the other calls stay silent.
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /*我的信息*/
    public void myInfo() {
        // Sends an empty request, the same as getVipMenuList, but built as a typed map.
        mModel.myInfo(new HashMap<>()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasUserEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasUserEntity> result) {
                        // Same filtering as getVipMenuList: both a success state and non-null data
                        // are required before handleMyInfo is called.
                        if (result.isSuccState()) {
                            if (result.getData() != null) {
                                mRootView.handleMyInfo(result.getData());
                            }
                        }
                    }
                });
    }
}
