/*
 * Searches CD entries by name one page at a time and passes each page to the view. getCDList fills
 * in the name, a fixed type and the paging fields, gets an observable from the model and runs it
 * on the io scheduler with retry, observing on the main thread. The requested page number is
 * captured and sent back with the data, while a final failure shows an empty state.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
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
 * Uses SingerCDContract's model and view, so its view must provide that contract's handleCDList
 * and showNoData.
 */
@FragmentScope
public class SearchCDPresenter extends BasePresenter<SingerCDContract.Model, SingerCDContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Keeps the injected collaborators; model and view go to BasePresenter as mModel and
     * mRootView.
     */
    @Inject
    public SearchCDPresenter(SingerCDContract.Model model, SingerCDContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears held references and leaves the default EventBus only when useEventBus() is true.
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
     * Asks for 15 items per page at pageIndex page, with Constant.TARGETTYPE_MUSIC as the type.
     * page is sent as given, so the caller decides whether numbering starts at 0 or 1.
     */
    public void getCDList(String key,int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", key);
        map.put("type", Constant.TARGETTYPE_MUSIC);
        map.put("pageCount", 15);
        map.put("pageIndex", page);
        // Subscribed on io and observed on the main thread; doFinally hides loading after success,
        // failure or disposal, and the lifecycle binding ties the request to mRootView.
        mModel.getCDList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    // showNoData gets no page number, so the view cannot tell which page failed;
                    // the base error handling is skipped because super is not called.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    // Requires success and non-null data. The page requested goes back with it.
                    @Override
                    public void onNext(BaseResult<CDMediaEntity> tBaseResult) {
                        // For example, getCDList("abc", 2) with a successful non-null result calls
                        // handleCDList(data, 2).
                        if (tBaseResult.isSuccState() && tBaseResult.getData() != null) {
                            mRootView.handleCDList(tBaseResult.getData(), page);
                        }
                    }
                });
    }


}
