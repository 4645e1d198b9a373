/*
 * Asks the server for a shareable image built from a media item and chosen lyric lines, and passes
 * the resulting string to the view. The request runs through the model on an IO scheduler with
 * retries, and the reply is read on the main thread. The subscription is bound to the view's
 * lifecycle, and the loading state is cleared however the request ends.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.LrcShareContract;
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

@FragmentScope
public class LrcSharePresenter extends BasePresenter<LrcShareContract.Model, LrcShareContract.View> {

    private String sign;

    /**
     * Collaborators are injected and kept in fields so onDestroy can drop them later.
     */
    @Inject
    public LrcSharePresenter(LrcShareContract.Model model, LrcShareContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Override
    public void onDestroy() {
        // These references are nulled so the presenter stops holding them after the share screen
        // is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;

        if (useEventBus())    //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    /**
     * mediaId and sentences are sent as given; any joining of several lines into sentences is done
     * by the caller.
     */
    public void getShareImage(long mediaId,String sentences) {
        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", mediaId);
        map.put("sentences", sentences);
        mModel.getShareImage(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Failures, including those left after two delayed retries, show the
                        // view's empty state with a blank message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        // The view is called only when the reply is successful and carries
                        // non-null data. A failed reply, or one with null data, leaves the view
                        // unchanged and shows no message.
                        if(result.isSuccState()&&result.getData()!=null)
                            mRootView.handleLrcShareImg(result.getData());
                    }
                });
    }
}
