/*
 * Presenter for a phone-account screen that requests SMS verification codes and submits
 * registrations or password resets. Each method turns its arguments into a key-value map for the
 * model and reports the outcome to the view. All three requests share one reactive pipeline: the
 * request subscribes on an I/O thread, retries on error, delivers on the main thread, hides the
 * loading view when it ends and is tied to the view's lifecycle. A server refusal (isSuccState
 * false) and a transport failure (onError after retries) are handled separately. Request methods
 * must run before onDestroy, which clears the error handler that each subscriber is built with.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ForgetOrRegisterContract;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.util.AppUtils;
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
public class ForgetOrRegisterPresenter extends BasePresenter<ForgetOrRegisterContract.Model, ForgetOrRegisterContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber built below; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Held together with mAppManager from construction until onDestroy clears both.
     */
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public ForgetOrRegisterPresenter(ForgetOrRegisterContract.Model model, ForgetOrRegisterContract.View rootView
    , RxErrorHandler handler, Application application, AppManager appManager) {
        // The base class keeps model and view as mModel and mRootView, which every request method
        // uses.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Dropping these references lets the application-level objects be released with the
        // screen. A request started after this point would hand a null handler to its subscriber.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 发送验证码
     * @param phone
     * @param flag 1注册 2.忘记密码
     */
    public void sendVerifyCode(String  phone,int flag) {
        Map<String, Object> map = new HashMap<>();
        int type;
        // Any flag other than 1 picks the reset code type, so flags 2, 0 and 3 all request a reset
        // code. Only 1 selects registration.
        if(flag==1){
            type = Api.CODE_REGISTER;
        }else{
            type = Api.CODE_RESET_PWD;
        }
        map.put("phone", phone);
        map.put("type", type);

         // The first subscribeOn sends the request to an I/O thread. The later
         // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading touches
         // the view on the main thread. RetryWithDelay(2, 1) resubscribes up to twice, a second
         // apart, before an error reaches onError.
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
                        // Reached only after the retries are used up; the view gets an empty
                        // showNoData message whatever the throwable was.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // A result that is not successful is dropped without feedback, so the view
                        // hears only about a sent code, never a refused one.
                        if (result.isSuccState()) {
                            HToast.showShort("发送成功");
                            mRootView.handleSendVerifyCode();
                        }
                    }
                });
    }
    public void register(String  phone,String  code,String  password) {
        Map<String, Object> map = new HashMap<>();
        // The parameter is reassigned, so only the AppUtils.EncoderByMd5 output of the password
        // enters the request map.
        password =   AppUtils.EncoderByMd5(password);
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);

        // Same pipeline as sendVerifyCode, except that doOnSubscribe does nothing, so the only
        // loading call here is hideLoading in doFinally.
        mModel.register(map)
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
                            // The whole BaseResult, not just its data, goes to handleBandPhone;
                            // resetPassword routes its success to the same view method.
                            mRootView.handleBandPhone(result);
                        } else {
                            // On a refused registration, the server's message is shown as a short
                            // toast.
                            HToast.showShort(result.getMessage());
                        }
                    }
                });
    }
    public void resetPassword(String  phone,String  code,String  password) {
        Map<String, Object> map = new HashMap<>();
         // As in register, only the encoded password is sent.
         password =   AppUtils.EncoderByMd5(password);
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);

        // Identical to register apart from calling mModel.resetPassword.
        mModel.resetPassword(map)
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
                            mRootView.handleBandPhone(result);
                        } else {
                            HToast.showShort(result.getMessage());
                        }
                    }
                });
    }

}
