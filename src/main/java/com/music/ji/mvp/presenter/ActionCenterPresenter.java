/*
 * Sends three requests through the model for sign, getSignList and getCommodityList, each with an
 * empty parameter map, and passes the results to the view. Every request uses the same RxJava
 * chain. The model call runs on the I/O scheduler and is retried up to twice with a delay.
 * Callbacks are delivered on the main thread, and hideLoading is called whenever the request ends.
 * A successful result goes to a matching view handler, and a final failure ends in showNoData. The
 * request methods read mErrorHandler when they subscribe, so they belong before onDestroy, which
 * clears it.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ActionCenterContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SignInDayEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.HToast;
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
 * FragmentScope makes a component of that scope hand out one shared instance instead of a new
 * presenter per injection.
 */
@FragmentScope
public class ActionCenterPresenter extends BasePresenter<ActionCenterContract.Model, ActionCenterContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    /**
     * Dagger supplies these arguments in this order. The model and view go to BasePresenter, and
     * the other three are stored below.
     */
    @Inject
    public ActionCenterPresenter(ActionCenterContract.Model model, ActionCenterContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references at teardown. Any request method called after this would
        // hand a null handler to its subscriber.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        // Unregistering happens only when useEventBus() returns true for this presenter.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void sign(){
        // The sign request carries no parameters, so the model receives an empty map.
        Map<String,Object> map = new HashMap<>();
        // subscribeOn(Schedulers.io()) is the one nearest the source, so the model call runs off
        // the main thread. RetryWithDelay(2, 1) resubscribes after a one-second wait at most
        // twice. A call that keeps failing therefore makes three attempts, with about two seconds
        // of waiting, before onError runs.
        mModel.sign(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, after the last error or on disposal, so
                    // hideLoading is reached on every exit path.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Reached only once the retries are used up. The view gets showNoData with
                        // an empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Only a result whose isSuccState() is true reaches handleSign.
                        if (result.isSuccState()){
                            mRootView.handleSign(result);
                        }
                        // The toast sits outside the success check. A refused sign still shows the
                        // server's message even though handleSign is skipped.
                        HToast.showShort(result.getMessage());
                    }
                });
    }

    public void getSignList() {
        Map<String, Object> map = new HashMap<>();
        // Uses the same chain as sign(): an I/O thread, two one-second retries and delivery on the
        // main thread.
        mModel.getSignList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SignInDayEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<SignInDayEntity> result) {
                        if (result.isSuccState()) {
                            // Only the data of a successful result is handed on. An unsuccessful
                            // result causes no view call apart from hideLoading.
                            mRootView.handleSignList(result.getData());
                        }
                    }
                });
    }

    public void getCommodityList() {
        Map<String, Object> map = new HashMap<>();
        // Again sends an empty map and uses the same retry and threading chain as the other two
        // requests.
        mModel.getCommodityList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StoreCommoditiesEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<StoreCommoditiesEntity>> result) {
                        if (result.isSuccState()) {
                            // The list from getData() is forwarded as returned, with no filtering
                            // done here.
                            mRootView.handleCommodityList(result.getData());
                        }
                    }
                });
    }
}
