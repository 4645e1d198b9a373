/*
 * Sends a request to create a pending circle under a given name and passes a successful result to
 * the fragment's view. The injected constructor stores the model, view, error handler, application
 * and app manager. createPending builds the request, runs the model call on the IO thread with
 * retries, and returns to the main thread to hide loading and report the result. onDestroy clears
 * the stored references.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ApplyCircleContract;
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

/**
 * <p>
 * 描述：申请俱乐部
 * </p>
 */
@FragmentScope
public class ApplyCirclePresenter extends BasePresenter<ApplyCircleContract.Model, ApplyCircleContract.View> {

    /**
     * Handed to the subscriber built in createPending; null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ApplyCirclePresenter(ApplyCircleContract.Model model, ApplyCircleContract.View rootView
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
     * 申请俱乐部
     */
    public void createPending(String name) {
        Map<String, Object> map = new HashMap<>();
        // The request carries only this one field, and name goes in exactly as given, even if
        // empty or null.
        map.put("name", name);
        // The model call subscribes on the IO thread. RetryWithDelay(2, 1) retries a failure up to
        // twice, 1 second apart, so one call reaches the server at most 3 times before onError.
        mModel.createPending(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or lifecycle disposal, so the loading
                    // indicator is cleared in each case.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overrides the inherited onError without calling super, so the injected
                        // error handler is not invoked and the view shows its empty state instead.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        // A non-success result is dropped without feedback; only the loading
                        // indicator is hidden.
                        if (data.isSuccState()) {
                            mRootView.handlePending(data);
                        }
                    }
                });
    }
}
