/*
 * Sends a circle-creation request for a fragment screen and reports the result back to its view.
 * createCircle passes the caller's map unchanged to the model. The request runs on an io thread
 * with delayed retries, and the single BaseResult is delivered on the main thread. A successful
 * result goes to handleCommodity, and the server message is shown in every case. Injected
 * references are cleared in onDestroy.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SubmitCircleContract;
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
public class SubmitCirclePresenter extends BasePresenter<SubmitCircleContract.Model, SubmitCircleContract.View> {
    private String sign;
    /**
     * Handed to each ErrorHandleSubscriber created in createCircle; it is set to null in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SubmitCirclePresenter(SubmitCircleContract.Model model, SubmitCircleContract.View rootView
            , RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }


    @Override
    public void onDestroy() {
        // Only the injected references are cleared here; mModel and mRootView are left untouched
        // by this method.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Keys and values are sent exactly as given and are not checked here, so an empty map is still
     * forwarded to the model.
     */
    public void createCircle (Map<String, Object> map) {
        mModel.createCircle(map)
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
                            mRootView.handleCommodity(result);
                        }
                        // This runs for both outcomes, so the server message is shown even when
                        // isSuccState is false.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }
}
