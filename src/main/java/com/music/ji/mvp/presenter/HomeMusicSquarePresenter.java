/*
 * Fetches the music-square content for the HomeMusicSquare view. appMain() sends an empty option
 * map through the model on the io scheduler with retries, then delivers a successful reply's data
 * to handleAppMain on the main thread. Failures show the empty state, and the loading indicator is
 * hidden whatever happens. The injected collaborators live until onDestroy clears them, so appMain
 * should not run after that.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeMusicSquareContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MusicSquareEntity;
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
public class HomeMusicSquarePresenter extends BasePresenter<HomeMusicSquareContract.Model, HomeMusicSquareContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HomeMusicSquarePresenter(HomeMusicSquareContract.Model model, HomeMusicSquareContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Once these are null, a later appMain would build its ErrorHandleSubscriber with a null
        // handler, and the EventBus is left only if useEventBus() returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }



    public void appMain() {
        Map<String, Object> options = new HashMap<>();
        // The request runs on io because the subscribeOn nearest the source wins, and the
        // mainThread subscribeOn only governs the empty doOnSubscribe. RetryWithDelay(2, 1) allows
        // two retries spaced one second apart, so there are three tries at most.
        mModel.appMain(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MusicSquareEntity>>(mErrorHandler) {
                    // Overriding without super skips the base error handling, so each failure that
                    // outlasts the retries shows the empty state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MusicSquareEntity> obj) {
                        // Both checks must pass: a success without data, or data without success,
                        // reaches no view callback.
                        if (obj.isSuccState() && obj.getData()!= null) {
                            mRootView.handleAppMain(obj.getData());
                        }
                    }
                });

    }
}
