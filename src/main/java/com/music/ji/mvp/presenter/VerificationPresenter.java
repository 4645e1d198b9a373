/*
 * Submits a user verification request for a fragment screen and passes a successful result to the
 * view. submitUserVerification forwards the caller's map to the model, runs the call on an io
 * thread with up to two delayed retries, and observes the single BaseResult on the main thread. A
 * result that is not a success leads to no view call and no message, and a final error only shows
 * the empty state. Injected references are cleared in onDestroy.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.VerificationContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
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
public class VerificationPresenter extends BasePresenter<VerificationContract.Model, VerificationContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public VerificationPresenter(VerificationContract.Model model, VerificationContract.View rootView
            , RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }


    @Override
    public void onDestroy() {
        // This clears the injected references only; any request still in flight still reports
        // through mRootView.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * No field of the map is checked here; its contents are passed straight to the model's
     * submitUserVerification.
     */
    public void submitUserVerification (Map<String, Object>map) {
        mModel.submitUserVerification(map)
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
                    public void onNext(BaseResult baseResult) {
                        // Only a successful result reaches the view, and any message in an
                        // unsuccessful result is not shown.
                        if (baseResult.isSuccState()) {
                            mRootView.handleVerification(baseResult);
                        }
                    }
                });
    }

}
