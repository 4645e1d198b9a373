/*
 * Sends an application to become an administrator and hands a successful result to the fragment's
 * view. The constructor stores the injected collaborators. createPendingAdmin forwards a
 * caller-built map to the model, runs the call on the IO thread with retries, and returns to the
 * main thread to hide loading and report the outcome. onDestroy clears the stored references.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ApplyManagerContract;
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

/**
 * <p>
 * 描述：申请成为管理员presenter
 * </p>
 */
@FragmentScope
public class ApplyManagerPresenter extends BasePresenter<ApplyManagerContract.Model, ApplyManagerContract.View> {

    /**
     * Used by the subscriber in createPendingAdmin; set to null by onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ApplyManagerPresenter(ApplyManagerContract.Model model, ApplyManagerContract.View rootView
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
     * 申请成为管理员
     */
    public void createPendingAdmin(Map<String, Object> map) {
        // The map is passed through unchanged, so the caller decides every request field. Up to 2
        // retries, 1 second apart, give at most 3 attempts per call.
        mModel.createPendingAdmin(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so
                    // loading never stays visible after a request ends.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Without a super call, the injected error handler does not process the
                        // failure here; the view just shows its empty state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        // A non-success response reaches neither the view nor a toast, so the user
                        // sees only the indicator disappear.
                        if (data.isSuccState()) {
                            mRootView.handlePendingAdmin(data);
                        }
                    }
                });
    }
}
