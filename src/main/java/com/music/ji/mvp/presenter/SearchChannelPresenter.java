/*
 * Loads radio channels whose name matches a search term and hands them to a fragment-scoped view.
 * radioList builds the query map, asks the model for the data, and routes the reply back on the
 * Android main thread. Successful data with a body goes to handleRadioList, and any error turns
 * into an empty-state call. onDestroy drops the held references once the fragment is finished.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ChannelItemContract;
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

@FragmentScope
public class SearchChannelPresenter extends BasePresenter<ChannelItemContract.Model, ChannelItemContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SearchChannelPresenter(ChannelItemContract.Model model, ChannelItemContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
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

    public void radioList(String name, int index) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        param.put("pageIndex", index);
        // Requests 9999 rows per page, unlike the 15 used by the media and playlist searches in
        // this package.
        param.put("pageCount", 9999);
        // The io subscribeOn, being nearest the source, decides where the request runs; the later
        // main-thread subscribeOn only moves the empty doOnSubscribe hook. A failing request is
        // retried up to twice, one second apart, before reaching onError.
        mModel.radioList(param)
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
                    public void onError(Throwable t) {
                        // Replaces the subscriber's default error path, so the view only gets
                        // showNoData with an empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        // A failed state or null data is dropped without any view callback, though
                        // doFinally still hides the loading indicator.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleRadioList(result.getData());
                        }
                    }
                });


    }


}
