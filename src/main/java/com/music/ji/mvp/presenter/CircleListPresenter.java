/*
 * Presenter that loads the list of circles for one style and passes the result to
 * CircleListContract.View. getCircleList builds a request map, calls the model, and runs the
 * stream through a fixed chain: network on the io scheduler, up to two retries, delivery on the
 * main thread, hideLoading on completion, and a subscription bound to the view's lifecycle.
 * onDestroy clears the injected references, so requests belong between construction and
 * destruction.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class CircleListPresenter extends BasePresenter<CircleListContract.Model, CircleListContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CircleListPresenter(CircleListContract.Model model, CircleListContract.View rootView, RxErrorHandler handler, Application application, AppManager appmanager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appmanager;
    }

    /**
     * Clears the handler and app references and unregisters from the default EventBus only when
     * useEventBus() reports true.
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
     * The type argument is sent to the server as styleId, and pageIndex is passed through
     * unchanged.
     */
    public void getCircleList(int pageIndex,int type){
        Map<String,Object> requestMap=new HashMap<>();
        requestMap.put("pageIndex",pageIndex);
        // A page size of 9999 asks the server for effectively the whole list in one page, so
        // pageIndex past the first will normally return little or nothing.
        requestMap.put("pageCount",9999);
        requestMap.put("styleId",type);
        // RetryWithDelay(2,1) resubscribes up to twice, one second apart, and doFinally hides the
        // loading indicator whether the request succeeds, fails or is disposed.
        mModel.getCircleList(requestMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe((Disposable disposable) -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<CircleListEntity> result) {
                        if(result.isSuccState()){
                            // Success without a data body is skipped, so handleCircleList never
                            // receives null.
                            if(result.getData()!=null){
                                mRootView.handleCircleList(result.getData());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError without calling super keeps failures from reaching
                        // the RxErrorHandler; the view gets only showNoData with an empty string.
                        mRootView.showNoData("");
                    }
                });
    }
}
