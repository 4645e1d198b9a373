/*
 * Loads the recently played media of one media type and passes the list to the view.
 * getPlaybackList builds the query, gets an observable from the model and runs it on the io
 * scheduler with retry, loading cleanup and lifecycle binding, delivering on the main thread. Only
 * a successful result with non-null data reaches the view; any other outcome ends in showNoData or
 * in no view call.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.RecentlySongContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.RecentlyMediaEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class RecentlySongPresenter extends BasePresenter<RecentlySongContract.Model, RecentlySongContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Keeps the injected collaborators; model and view go to BasePresenter as mModel and
     * mRootView.
     */
    @Inject
    public RecentlySongPresenter(RecentlySongContract.Model model, RecentlySongContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    /**
     * Clears held references and leaves the default EventBus only if useEventBus() says this
     * presenter joined it.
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
     * Always asks for page 0 with a page size of 9999, so one call fetches up to 9999 entries at
     * once instead of paging; type is passed through unchanged as mediaType.
     */
    public void getPlaybackList(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mediaType", type);
        map.put("pageIndex", 0);
        map.put("pageCount", 9999);
        // hideLoading in doFinally runs after success, failure or disposal, and the lifecycle
        // binding ties the request to mRootView.
        mModel.getPlaybackList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<RecentlyMediaEntity>>>(mErrorHandler) {
                    // Skips the base error handling, so the only sign of failure is showNoData
                    // with an empty message.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<RecentlyMediaEntity>> listBaseResult ) {
                                        // The null check keeps handleMediaList from receiving null
                                        // after a success; a failed state or missing data leaves
                                        // the view untouched.
                                        if (listBaseResult.isSuccState() && listBaseResult.getData() != null) {
                            mRootView.handleMediaList(listBaseResult.getData());
                        }
                    }
                });
    }


}
