/*
 * Loads the home video data for a fragment view. video sends an empty parameter map through the
 * model, runs the request on an I/O thread and delivers the result on the main thread. A
 * successful result with data goes to the view's handleCommodity, and an error makes the view show
 * its empty state. The constructor stores the injected error handler, application and app manager,
 * and onDestroy clears them and unregisters from the event bus when it is in use.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeVideoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.HomeVideoEntity;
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
public class HomeVideoPresenter extends BasePresenter<HomeVideoContract.Model, HomeVideoContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HomeVideoPresenter(HomeVideoContract.Model model, HomeVideoContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * --视频
     */
    public void video() {
        Map<String, Object> map = new HashMap<>();
        // RetryWithDelay(2, 1) resubscribes up to twice with a one-second pause, so a failing
        // request is tried at most three times before onError runs.
        mModel.video(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the loading indicator is
                    // hidden in each case.
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<HomeVideoEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<HomeVideoEntity> result) {
                        // A success state with null data is dropped, leaving the view unchanged.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleCommodity(result.getData());
                        }
                    }
                });
    }
}
