/*
 * Binds a phone number in two requests: sendVerifyCode asks the server to send a code to a phone,
 * and bandPhone submits the phone with that code. Both build a small request map, run the model
 * call on the IO thread with retries, return to the main thread, and hide loading when the stream
 * ends. Only successful results reach the view. bandPhone also toasts the server message on a
 * non-success result, while sendVerifyCode drops such a result silently. onDestroy clears the
 * stored references.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.BangdingContract;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.HToast;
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
public class BangdingPresenter extends BasePresenter<BangdingContract.Model, BangdingContract.View> {

    /**
     * Shared by the subscribers of both requests and null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public BangdingPresenter(BangdingContract.Model model, BangdingContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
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
        if (useEventBus())
            EventBus.getDefault().unregister(this);   //如果要使用eventbus请将此方法返回true
    }

    /**
     * 发送绑定手机号验证码
     */
    public void sendVerifyCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // type tells the server what the code is for; it is the same Api constant on every call.
        map.put("type", Api.CODE_BANGDING);
        // A failed request is retried up to twice, 1 second apart, so a single call can send up to
        // three code requests.
        mModel.sendVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        if (data.isSuccState()) {
                            // No response data is passed on success. A non-success result ends
                            // with only the loading indicator hidden.
                            mRootView.handleSendVerifyCode();
                        }
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void bandPhone(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The code is sent as given, with no length or format check at this point.
        map.put("code", code);
        // Uses the same thread and retry setup as sendVerifyCode: up to 3 attempts in total before
        // onError.
        mModel.bandPhone(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Replaces the inherited onError without calling super, so the view's
                        // empty state is shown instead of the injected handler's handling.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        if (data.isSuccState()) {
                            mRootView.handleBandPhone(data);
                        } else {
                            // Unlike sendVerifyCode, a rejected binding shows the server's message
                            // in a short toast.
                            HToast.showShort(data.getMessage());
                        }
                    }
                });
    }
}
