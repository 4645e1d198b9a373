/*
 * Runs a paged media search by name and type, with optional style and video filters, and hands
 * each page to a fragment-scoped view. getMedialList turns its arguments into the request map,
 * calls the model on an io thread and delivers results on the main thread, passing the page index
 * back with the data. Errors show the empty state instead of data.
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

@FragmentScope
public class SearchMediaPresenter extends BasePresenter<SingerSongContract.Model, SingerSongContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SearchMediaPresenter(SingerSongContract.Model model, SingerSongContract.View rootView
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

    public void getMedialList(String name, int mediaType, int index, int videoType, int mediaStyleId) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        param.put("pageIndex", index);
        // Pages hold 15 items, and index is sent as given, without any shift.
        param.put("pageCount", 15);
        param.put("type", mediaType);
        // Zero or a negative mediaStyleId leaves styleId out of the request entirely instead of
        // sending it.
        if (mediaStyleId > 0) {
            param.put("styleId", mediaStyleId);
        }
        if (videoType > 0) {//videoType > 0 时减一后再传给接口
            // For example videoType 1 is sent as 0 and 3 as 2, while 0 omits the key, so callers
            // use 0 to mean no video filter.
            param.put("videoType", videoType - 1);
        }


        // The request is retried up to twice, one second apart, and doFinally hides loading on
        // every outcome.
        mModel.getMedialList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> result) {

                        if (result.isSuccState() && result.getData() != null) {
                            // The captured index travels with the data so the view can tell which
                            // page arrived.
                            mRootView.handleMediaList(result.getData(), index);
                        }
                    }
                });
    }

}
