/*
 * Loads the media list for one singer and passes it to the fragment's view. getMedialList builds a
 * request map and runs the model call on an IO thread, retrying after failures. Results come back
 * on the main thread, and the loading indicator is hidden whenever the stream ends. A successful
 * result with data goes to handleMediaList together with the requested page index, and a failure
 * shows the empty state. onDestroy drops the injected helpers and unregisters from EventBus when
 * this presenter uses the bus.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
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
 * Carries the fragment scope, so one fragment component hands out a single shared instance.
 */
@FragmentScope
public class SingerSongPresenter extends BasePresenter<SingerSongContract.Model, SingerSongContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SingerSongPresenter(SingerSongContract.Model model, SingerSongContract.View rootView, RxErrorHandler errorHandler,
                               Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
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
     * singerId, pageIndex and type are sent as given under those keys, and pageCount is always
     * 9999 items per page.
     */
    public void getMedialList(int singerId,int pageIndex,int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("singerId",singerId);
        params.put("pageIndex",pageIndex);
        params.put("type",type);
        params.put("pageCount",9999);
        // The first subscribeOn puts the request on the IO scheduler. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe step above it, and observeOn
        // delivers onNext and onError on the main thread so the view can be touched.
        mModel.getMedialList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    // This overrides the base error path without calling super. Any failure left
                    // after the retries shows the view's empty state with an empty message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> mediasListEntityBaseResult) {
                        // The view gets no call when the success state is false or the data is
                        // null. doFinally still hides loading in both cases.
                        if(mediasListEntityBaseResult.isSuccState()){
                            if(mediasListEntityBaseResult.getData()!=null){
                                mRootView.handleMediaList(mediasListEntityBaseResult.getData(),pageIndex);
                            }
                        }
                    }
                });
    }

}
