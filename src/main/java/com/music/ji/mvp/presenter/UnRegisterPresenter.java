/*
 * Drives a two-step account removal flow for a fragment screen. sendVerifyCode asks the model to
 * send a code to a phone number, and unRegister then sends that number together with the code the
 * user entered. Each call builds its own request map, runs the model call on an io thread with
 * delayed retries, and reports to the view on the main thread. The two calls share no state, so
 * the view decides their order. Injected references are cleared in onDestroy.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.UnRegisterContract;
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
public class UnRegisterPresenter extends BasePresenter<UnRegisterContract.Model, UnRegisterContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UnRegisterPresenter(UnRegisterContract.Model model, UnRegisterContract.View rootView,
                               RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }


    @Override
    public void onDestroy() {
        // Once these are cleared, no further request should be started, because a new
        // ErrorHandleSubscriber would receive a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The phone value goes into the request without any check; a null or empty string is sent as
     * it is.
     */
    public void sendVerifyCode (String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The type field carries Api.CODE_UNREGISTER to mark which kind of code is being
        // requested; the unRegister request does not send this field.
        map.put("type", Api.CODE_UNREGISTER);
        mModel.sendVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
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
                        // A result that is not a success is dropped silently here, unlike
                        // unRegister, which shows a toast for it.
                        if (result.isSuccState()) {
                            mRootView.handleSendVerifyCode();
                        }
                    }
                });
    }

    public void unRegister (String phone, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The user-entered code goes under the key "code", next to the same phone number the code
        // was sent to.
        map.put("code", verifyCode);
        mModel.unRegister(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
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
                            mRootView.handleUnRegister(result);
                        }else {
                            // A rejected removal is reported only as a short toast with the server
                            // message; the view receives no callback.
                            HToast.showShort(result.getMessage());
                        }
                    }
                });
    }
}
