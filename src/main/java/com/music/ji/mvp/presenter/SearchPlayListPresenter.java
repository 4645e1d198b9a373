/*
 * Searches playlists by name one 15-item page at a time and reports each page to a fragment-scoped
 * view. getPlayList builds the query, runs the model call off the main thread and delivers the
 * result on it. Successful data goes to handlePlayList and errors to the empty state. onDestroy
 * releases the injected references and unregisters from EventBus when useEventBus() returns true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SearchPlayListContract;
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
public class SearchPlayListPresenter extends BasePresenter<SearchPlayListContract.Model, SearchPlayListContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SearchPlayListPresenter(SearchPlayListContract.Model model, SearchPlayListContract.View rootView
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

    public void getPlayList(String name, int index) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        param.put("pageIndex", index);
        param.put("pageCount", 15);
        // The io subscribeOn nearest the source picks the request thread; the later main-thread
        // one only affects the empty doOnSubscribe hook. Failures are retried up to twice with a
        // one-second gap.
        mModel.getPlayList(param)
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
                        // Overrides the default error path; each failure calls showNoData with an
                        // empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            // Unlike the media search, the page index is not handed back, so
                            // handlePlayList receives only the data.
                            mRootView.handlePlayList(result.getData());
                        }
                    }
                });


    }

}
