/*
 * Presenter for a goods checkout screen: it creates an order from a map the caller builds, pays an
 * existing order by id and payment type, and loads the contact and address lists. Each method
 * sends its map to the matching model call through the same pipeline. The request runs on an I/O
 * thread with up to two retries a second apart, results arrive on the main thread, loading is
 * hidden at the end, and disposal follows the view's lifecycle. Order creation and payment always
 * show the server's message and pass data only on success. The list loads stay silent on failure,
 * and transport errors in all four end in an empty showNoData.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.GoodsPayContract;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class GoodsPayPresenter extends BasePresenter<GoodsPayContract.Model, GoodsPayContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber and null once onDestroy runs, so all requests must be
     * made before then.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public GoodsPayPresenter(GoodsPayContract.Model model, GoodsPayContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        // The base class stores the model and view used below as mModel and mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Releases the application-level references along with the screen.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 商品支付订单支付
     *
     * @param orderId
     * @param payType
     */
    public void orderPay(int orderId, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Both values are boxed as Integer. The payment type is forwarded as given, with no
        // mapping or check here.
        map.put("payType", payType);

        // The first subscribeOn runs the request on an I/O thread; the later
        // subscribeOn(mainThread) only affects the empty doOnSubscribe. doFinally hides loading
        // whether the call succeeds, fails or is disposed.
        mModel.orderPay(map)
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
                        // Reached only after RetryWithDelay has used up its two retries.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<WxPayEntity> result) {
                        if (result.isSuccState()) {
                            // getData() is not null-checked, so handleOrderPay must cope with a
                            // successful result that has no payload.
                            mRootView.handleOrderPay(result.getData());
                        }
                        // Runs for success and failure alike, so the user always sees the server's
                        // message, including after a successful payment.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * 商品支付创建订单
     *
     * @param map
     */
    public void orderCreate(Map<String,Object> map) {

        // The map is sent exactly as the caller built it. Its keys and values are the caller's
        // responsibility, and this method neither copies nor validates it.
        mModel.orderCreate(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderCreateEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<OrderCreateEntity> result) {
                        if (result.isSuccState()) {
                            // As with payment, the data passed on may be null, and the message
                            // below is shown either way.
                            mRootView.handleOrderCreate(result.getData());
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }
    /**
     * 获取常用联系人列表
     */
    public void getPersonList() {
        // No parameters are needed, so an empty map is sent.
        HashMap<String,Object> map = new HashMap<>();
        mModel.getPersonList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<PersonEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<PersonEntity>> result) {
                        if (result.isSuccState()) {
                            // Unsuccessful results are ignored without feedback. A successful list
                            // may still be empty or null when it reaches the view.
                            mRootView.handlePersonList(result.getData());
                        }
                    }
                });
    }
    /**
     * 获取常用地址列表
     */
    public void getAddressList() {
        // Same empty-map request and pipeline as getPersonList, sent through the model's
        // getAddressList.
        HashMap<String,Object> map = new HashMap<>();
        mModel.getAddressList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<AddressEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<AddressEntity>> result) {
                        if (result.isSuccState()) {
                            // The view gets the list only on success; otherwise nothing changes on
                            // screen.
                            mRootView.handleAddressList(result.getData());
                        }
                    }
                });
    }

}
