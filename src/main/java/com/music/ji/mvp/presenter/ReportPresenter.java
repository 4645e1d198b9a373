/*
 * Submits a report whose fields the caller has built and tells the view when the server accepts
 * it. createReport passes the caller's map to the model unchanged, runs the request on the io
 * scheduler with retry, and observes on the main thread so view callbacks run on the UI thread. A
 * final failure shows an empty state, and loading is hidden however the stream ends.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ReportContract;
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
public class ReportPresenter extends BasePresenter<ReportContract.Model, ReportContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Keeps the injected collaborators; model and view go to BasePresenter.
     */
    @Inject
    public ReportPresenter(ReportContract.Model model, ReportContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears held references and unregisters from the default EventBus only if useEventBus()
     * returns true.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The caller owns the map: nothing is added or checked here, so any keys the request needs
     * must already be in it.
     */
    public void createReport(Map<String, Object> map) {
        mModel.createReport(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    // Skips the subscriber's base error handling, so failure only reaches the view
                    // as showNoData with an empty string.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");

                    }

                    @Override
                    public void onNext(BaseResult tBaseResult) {
                        // Only the success state is checked, not the data, because the whole
                        // result goes to handleReport; a failed state gets no callback.
                        if (tBaseResult.isSuccState() ) {
                            mRootView.handleReport(tBaseResult);
                        }
                    }
                });
    }


}
