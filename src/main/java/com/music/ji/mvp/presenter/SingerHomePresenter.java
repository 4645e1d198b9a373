/*
 * Loads a singer's profile and a user's playlists for a home screen view, then hands the results
 * to that view. Each public method builds a parameter map and asks the model for a request
 * observable. The request runs on an IO thread with retries, its results come back on the main
 * thread, and the stream is bound to the view's lifecycle. Successful, non-null data goes to a
 * view callback. A failure after the retries shows an empty no-data state, and the loading
 * indicator is hidden however the request ends.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerHomeContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class SingerHomePresenter extends BasePresenter<SingerHomeContract.Model, SingerHomeContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber created below, and set to null in onDestroy, so
     * requests have to start before the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SingerHomePresenter(SingerHomeContract.Model model, SingerHomeContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references first. The bus is left only when useEventBus() says this
        // presenter takes part in bus events.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //歌手信息
    public void myInfo(int singerId) {
        // Sends one key, for example myInfo(12) sends {singerId=12}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("singerId", singerId);
        // The first subscribeOn runs the network call on an IO thread. The later main-thread
        // subscribeOn only affects the subscribe step above it. RetryWithDelay(2, 1) resubscribes
        // up to two more times, one second apart, so a failing call is tried at most three times
        // before onError.
        mModel.singerInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<SingerEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SingerEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The override does not call super, so once retries are used up the
                        // failure reaches the user only as an empty no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<SingerEntity> result) {
                        // Unsuccessful or empty responses get no view callback at all, though
                        // doFinally still hides the loading indicator.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleSingerInfo(result.getData());
                        }
                    }
                });
    }


    //歌手的播放列表
    public void playList(int userId) {
        HashMap<String, Object> params = new HashMap<>();
        // Asks for up to 9999 playlists in one page, and no page index is sent, so this single
        // request is all that is fetched.
        params.put("pageCount", 9999);
        params.put("userId", userId);
        mModel.playList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<CDMediaEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        // Same rule as the profile request: playlists are delivered only when the
                        // success flag is set and data is present.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handlePlayList(result.getData());
                        }
                    }
                });
    }

}
