/*
 * Sends a circle update and reports a successful result back to the view. updateCircle passes the
 * caller's map to the model unchanged and runs the reply through a chain. The chain makes the
 * request on an io thread, retries up to twice with a one-second delay, delivers on the main
 * thread, hides loading when it ends and follows the view's lifecycle. onDestroy releases the
 * injected handler, manager and application, and unregisters from EventBus when useEventBus() is
 * true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MineApplyContract;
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
public class MineApplyPresenter extends BasePresenter<MineApplyContract.Model, MineApplyContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;

    @Inject
    public MineApplyPresenter(MineApplyContract.Model model, MineApplyContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
            EventBus.getDefault().unregister(this);
    }

    /**
     * The map is sent as it is, so the caller must supply every key the update needs. The raw
     * BaseResult type means the reply's data is not typed here.
     */
    public void updateCircle(Map<String, Object> map) {
        mModel.updateCircle(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    // Overrides the default handling, so a failure that outlasts the retries shows
                    // the view's empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Only a successful result reaches the view, which gets the whole result
                        // object; otherwise the view is not updated.
                        if (baseResult.isSuccState()) {
                            mRootView.handleUpdateCircle(baseResult);
                        }
                    }
                });
    }
}
