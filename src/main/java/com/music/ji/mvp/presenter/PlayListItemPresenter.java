/*
 * Loads style-based lists and banners for a view of SearchPlayListContract. Each method builds a
 * parameter map, calls the model, and passes a successful result to the view on the main thread.
 * All three requests subscribe on the io scheduler, retry twice with a one-second delay, hide
 * loading when the stream ends and show the empty state on error. getPlayList and getCDList send
 * the same parameters and both deliver to handlePlayList; they differ only in which model request
 * they call.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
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

/**
 * Bound to SearchPlayListContract's model and view, which PlayListItemPresenter_Factory also
 * provides.
 */
@FragmentScope
public class PlayListItemPresenter extends BasePresenter<SearchPlayListContract.Model, SearchPlayListContract.View> {

    private String sign;

    /**
     * Handed to every ErrorHandleSubscriber here and set to null in onDestroy, so requests must be
     * started before the screen ends.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PlayListItemPresenter(SearchPlayListContract.Model model, SearchPlayListContract.View rootView, RxErrorHandler handler,
                                 Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clears the injected references; the EventBus unregister runs only when useEventBus()
        // returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Asks for page 0 with page size 9999 for one style id, so the whole list for that style is
     * requested in one call. Data reaches handlePlayList only when the result succeeds and carries
     * non-null data.
     */
    public void getPlayList(int id) {
        Map<String,Object> params=new HashMap<>();
        params.put("styleId",id);
        params.put("pageIndex",0);
        params.put("pageCount",9999);
        // The io scheduler does the request, RetryWithDelay(2, 1) allows two more attempts one
        // second apart, and observeOn moves the result and hideLoading back to the main thread.
        mModel.getPlayList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    // This override does not call super, so any error left after the retries only
                    // shows the empty state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }
                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        if (result.isSuccState() && result.getData()!=null){
                            mRootView.handlePlayList(result.getData());
                        }
                    }
                });
    }

    /**
     * Same parameters, pipeline and handling as getPlayList, but it calls getCDList on the model.
     * The view cannot tell which of the two methods produced a given handlePlayList call.
     */
    public void getCDList(int id){
        Map<String,Object> params=new HashMap<>();
        params.put("styleId",id);
        params.put("pageIndex",0);
        params.put("pageCount",9999);
        mModel.getCDList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState() && result.getData()!=null){
                            mRootView.handlePlayList(result.getData());
                        }
                    }
                });
    }

    public void getBannerList(int styleId,int type){
        Map<String,Object> params=new HashMap<>();
        // styleId is added only when it is positive, so 0 or a negative value sends just type. For
        // example, (0, 2) sends only type 2, while (5, 2) sends styleId 5 and type 2.
        if (styleId>0) {
            params.put("styleId", styleId);
        }
        params.put("type",type);
        mModel.getBannerList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<BannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }
                    @Override
                    public void onNext(BaseResult<List<BannerEntity>> result) {
                        // Unlike the two list calls, there is no null check here, so on success
                        // handleBannerList may receive null data.
                        if (result.isSuccState()){
                            mRootView.handleBannerList(result.getData());
                        }
                    }
                });
    }

}
