/*
 * Submits a refund request for an order and reports the outcome to its view. createRefund passes
 * the caller's parameter map to the model and runs the request on the io scheduler. Failed
 * requests are retried twice, one second apart. The reply is delivered on the main thread, the
 * loading indicator is hidden when the stream ends, and the subscription is disposed with the
 * view's lifecycle.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.OrderCancelContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.HToast;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class OrderCancelPresenter extends BasePresenter<OrderCancelContract.Model, OrderCancelContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private String sign;

    @Inject
    public OrderCancelPresenter(OrderCancelContract.Model model, OrderCancelContract.View rootView,
                                RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    /**
     * Clears the injected helpers. The event bus is unregistered only when useEventBus() returns
     * true.
     */
    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);//从事件总线注销
    }

    //创建退单申请
    public void createRefund(Map<String, Object> params) {

        // The map is sent exactly as given, so the caller decides its keys.
        mModel.createRefund(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overrides the error path without calling super, so once the retries are
                        // used up the view only shows its no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult entity) {
                        // handleCreateRefund runs only on success, while the server message is
                        // toasted in either case, so a refused refund still shows its reason.
                        if (entity.isSuccState()) {
                            mRootView.handleCreateRefund(entity);
                        }
                        HToast.showShort(entity.getMessage());

                    }
                });

    }


}
