/*
 * Lists playlists and deletes a chosen set of them for a fragment-scoped view. Both requests run
 * on the io scheduler with up to two retries one second apart, deliver on the Android main thread
 * and hide loading when they end. Errors show the view's no-data state instead of the handler's
 * default path. Successful list data goes to handlePlayList, and a successful delete result goes
 * to handleDeletePlayList.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.EditPlayListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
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
public class EditPlayListPresenter extends BasePresenter<EditPlayListContract.Model, EditPlayListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public EditPlayListPresenter(EditPlayListContract.Model model, EditPlayListContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void playList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        // Only pageIndex changes between calls. The other two entries are constants sent unchanged
        // on every request.
        map.put("pageCount", 9999);
        map.put("pageIndex", pageIndex);
        map.put("userId", -1);

        mModel.playList(map)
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
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        // A failed state or null data produces no view callback; the view only
                        // sees hideLoading.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handlePlayList(result.getData());
                        }
                    }

                });

    }

    /**
     * Ids are collected in list order. For example, entities with ids 3 and 7 become the JSON text
     * "[3,7]" under playlistIds. An empty list still sends "[]", and a null list throws at size()
     * before any request is made.
     */
    public void deletePlayList(List<CDMediaItemEntity> playlistEntities) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < playlistEntities.size(); i++) {
            integers.add(playlistEntities.get(i).getId());
        }
        Map<String,Object> map=new HashMap<>();
        // Gson turns the id list into one JSON array string, so the whole selection travels as a
        // single map value.
        map.put("playlistIds",new Gson().toJson(integers));
        mModel.deletePlayList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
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
                    public void onNext(BaseResult blank) {
                        // Only the success flag is checked here. The whole BaseResult goes to
                        // handleDeletePlayList, and a failed state gives no view callback.
                        if (blank.isSuccState()) {
                            mRootView.handleDeletePlayList(blank);
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        // This clears the injected references; subscriptions that are still running keep calling
        // mRootView.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
        {
            EventBus.getDefault().unregister(this);//必须存在
        }
    }
}
