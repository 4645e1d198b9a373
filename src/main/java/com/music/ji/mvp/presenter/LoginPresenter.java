/*
 * Runs the entry login screen, whose only server call is a WeChat login. It exchanges the code it
 * is given for a login result through the model, on an IO scheduler with retries. The result is
 * handed to the view on the main thread. The subscription is tied to the view's lifecycle, and the
 * loading state is cleared however the request ends.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LoginContract;
import com.music.ji.mvp.model.entity.BaseResult;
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
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    private String sign;

    /**
     * Injected collaborators are kept in fields so onDestroy can clear them. The view and model go
     * to BasePresenter.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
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
        // Clearing these fields drops the presenter's hold on the application-level objects when
        // the screen goes away.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;

        if (useEventBus())    //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    /**
     * Sends wxCode unchanged. RetryWithDelay(2, 1) allows two resubscriptions one second apart
     * before the error reaches onError.
     */
    public void wxLogin(String wxCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("wxCode", wxCode);
        mModel.wxLogin(map)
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
                        // Network or server failures end in the view's empty state with a blank
                        // message instead of the default error handling.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // The result goes to the view without checking isSuccState, so
                        // handleWxLogin must tell success from failure itself.
                        mRootView.handleWxLogin(result);
                    }
                });
    }
}
