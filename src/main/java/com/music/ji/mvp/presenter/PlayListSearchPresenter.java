/*
 * Drives a screen that searches music and adds a chosen track to a playlist. Each public method
 * builds a parameter map, asks the injected model for an observable, runs the request off the main
 * thread and passes the result to the injected view on the UI thread. Both requests use the same
 * pipeline: retry on failure, hide the loading indicator when the stream ends, bind the
 * subscription to the view's lifecycle, and report a final failure as an empty state. Each
 * subscriber is built with mErrorHandler, so a request must not start after onDestroy has cleared
 * that field.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.PlayListSearchContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class PlayListSearchPresenter extends BasePresenter<PlayListSearchContract.Model, PlayListSearchContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Keeps the injected collaborators; the model and view go to BasePresenter, whose mModel and
     * mRootView fields the request methods call.
     */
    @Inject
    public PlayListSearchPresenter(PlayListSearchContract.Model model, PlayListSearchContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the references held here, and unregisters this presenter from the default EventBus
     * only when useEventBus() returns true.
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
     * Sends key as "name" with a fixed "type" of 0. Successful data goes to handleMusicList, while
     * a result whose state is not successful reaches no view callback at all.
     */
    public void searchMusicList(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", key);
        map.put("type", 0);
        // The request is subscribed on the io scheduler and observed on the main thread, so
        // hideLoading and every view call run on the UI thread; doFinally hides loading whether
        // the stream completes, fails or is disposed.
        mModel.searchMusicList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    // Overrides the subscriber's error path without calling super, so once retries
                    // are spent the view gets only showNoData with an empty string.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> tBaseResult) {
                        if (tBaseResult.isSuccState()) {
                            mRootView.handleMusicList(tBaseResult.getData());
                        }
                    }
                });
    }

    /**
     * Wraps the single musicId in a list and sends it as a JSON array string, e.g. musicId 42 and
     * listId 7 give mediaIds "[42]" and playlistId 7.
     */
    public void addMedia(long musicId, int listId) {
        List ids =new ArrayList();
        ids.add(musicId);

        Map<String, Object> map = new HashMap<>();
        map.put("mediaIds", new Gson().toJson(ids));
        map.put("playlistId", listId);
        mModel.addMedia(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult tBaseResult) {
                        // On success the view first gets the whole result, then its message; a
                        // failed state triggers neither call.
                        if (tBaseResult.isSuccState()) {
                            mRootView.handleAddMedia(tBaseResult);
                            mRootView.showMessage(tBaseResult.getMessage());
                        }
                    }
                });
    }


}
