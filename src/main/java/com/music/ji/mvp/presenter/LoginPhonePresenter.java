/*
 * Runs the phone-code login screen: it requests a login verification code, then logs in with the
 * phone number and the code that was received. Both requests go through the model on an IO
 * scheduler, retry on failure, and report back to the view on the main thread. Both subscriptions
 * are bound to the view's lifecycle. A caller is expected to call sendVerifyCode before
 * phoneCodeLogin, since the code comes from the first request.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LoginPhoneContract;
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
public class LoginPhonePresenter extends BasePresenter<LoginPhoneContract.Model, LoginPhoneContract.View> {

    private String sign;

    /**
     * Collaborators arrive by injection and are stored in the fields declared below so onDestroy
     * can drop them.
     */
    @Inject
    public LoginPhonePresenter(LoginPhoneContract.Model model, LoginPhoneContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Override
    public void onDestroy() {
        // Releasing these references keeps the presenter from holding the application and manager
        // after the view is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;

        if (useEventBus())    //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    /**
     * The type field is Api.CODE_CHECK_LOGIN, which tells the server that the code is for logging
     * in. The phone number is sent exactly as given.
     */
    public void sendVerifyCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", Api.CODE_CHECK_LOGIN);
        mModel.sendVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    // This is the only request in the file that shows a loading indicator. The
                    // matching hideLoading in doFinally clears it on success, error or disposal.
                    mRootView.showLoading();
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
                        // Any failure, including one left after RetryWithDelay's two extra
                        // attempts a second apart, ends in the view's empty state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // handleSendVerifyCode runs only on a successful reply. A failed reply
                        // shows nothing, with no toast, unlike phoneCodeLogin.
                        if (result.isSuccState()) {
                            mRootView.handleSendVerifyCode();
                        }
                    }
                });
    }

    /**
     * Sends the phone and code as given. On success the whole result goes to handlePhoneCodeLogin;
     * otherwise the server's message is shown.
     */
    public void phoneCodeLogin(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code", code);
        mModel.phoneCodeLogin(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            mRootView.handlePhoneCodeLogin(result);
                        } else {
                            // The user sees the server's own text, for example a wrong or expired
                            // code, rather than the empty state, which is reserved for transport
                            // errors.
                            HToast.showShort(result.getMessage());
                        }
                    }
                });
    }
}
