/*
 * Loads the elite album list for a fragment's view. elite() asks the model for the data on an io
 * thread, retries failed attempts, and delivers the outcome on the main thread. A successful
 * result with data goes to handleElite, an error ends in the view's no-data state, and the loading
 * indicator is hidden either way. The injected RxErrorHandler feeds each subscriber, and onDestroy
 * clears the injected references and unregisters from EventBus.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareEliteContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.EliteEntity;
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
 * @Description :广场的presenter
 */

@FragmentScope
public class SquareElitePresenter extends BasePresenter<SquareEliteContract.Model, SquareEliteContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber; onDestroy sets it to null, so elite() must be called
     * before onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SquareElitePresenter(SquareEliteContract.Model model, SquareEliteContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        // Model and view go to BasePresenter, from which elite() reads them as mModel and
        // mRootView.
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
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 精品专辑
     */
    public void elite() {
        // No query parameters are sent for this request.
        Map<String, Object> map = new HashMap<>();
        // RetryWithDelay(2, 1) allows up to two retries one second apart, so a failing call is
        // attempted at most three times before onError runs.
        mModel.elite(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    // This sits in doFinally, so it runs after success, after error and when the
                    // lifecycle binding disposes the stream.
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<EliteEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<EliteEntity> entity) {
                        // A response whose success flag is false or whose data is null reaches the
                        // view only through hideLoading.
                        if (entity.isSuccState() && entity.getData() != null) {
                            mRootView.handleElite(entity.getData());
                        }
                    }
                });
    }

}
