/*
 * Loads the CD list for one singer and hands it to the view together with the page index that was
 * requested. getCDList builds the query map, runs the model request on the io scheduler with
 * retries and observes on the main thread. It hides loading when the stream ends and ties the
 * subscription to the view through RxUtils. Errors show the view's empty state.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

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
 * @Description:    Presenter模板.
 */

@FragmentScope
public class SingerCDPresenter extends BasePresenter<SingerCDContract.Model, SingerCDContract.View> {
    private String sign;
    /**
     * Passed to the ErrorHandleSubscriber in getCDList; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SingerCDPresenter(SingerCDContract.Model model, SingerCDContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Releases injected references and unregisters from EventBus when useEventBus() is true;
     * getCDList should not be called afterwards, since its subscriber would receive a null
     * handler.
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

    public void getCDList(int singerId, int pageIndex, int type){
        Map<String, Object> map = new HashMap<>();
        map.put("singerId", singerId);
        map.put("pageIndex", pageIndex);
        map.put("type", type);
        // pageCount is fixed at 9999 while the other three values come from the caller; singerId
        // 7, pageIndex 1 and type 2 give a map of those values plus pageCount 9999.
        map.put("pageCount", 9999);
        mModel.getCDList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> response) {
                        if (response.isSuccState() && response.getData()!=null){
                            // pageIndex is captured from the call, so the view learns which
                            // requested page this data answers, for example 1 for a call made with
                            // pageIndex 1.
                            mRootView.handleCDList(response.getData(), pageIndex);
                        }
                    }
                });
    }
}
