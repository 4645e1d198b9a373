/*
 * Loads the store's commodity data for the HomeStore view. commodity() sends an empty option map
 * through the model on the io scheduler with retries and, on the main thread, gives the data of a
 * successful reply to handleCommodity. A failure shows the empty state, and hideLoading runs in
 * every outcome. onDestroy clears the injected collaborators, after which commodity should not be
 * called.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeStoreContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StoreEntity;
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
public class HomeStorePresenter extends BasePresenter<HomeStoreContract.Model, HomeStoreContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HomeStorePresenter(HomeStoreContract.Model model, HomeStoreContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // A request made after this would hand ErrorHandleSubscriber a null handler, and the
        // EventBus is left only when useEventBus() is true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void commodity() {
        Map<String, Object> options = new HashMap<>();
        // The upstream call runs on io because that subscribeOn is closest to the source, and the
        // mainThread one only affects the empty doOnSubscribe. RetryWithDelay(2, 1) means two
        // retries one second apart, three tries in total.
        mModel.commodity(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<StoreEntity>>(mErrorHandler) {
                    // super is not called, so the base error handling does not run, and every
                    // failure instead shows the empty state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<StoreEntity> obj) {
                        // A reply that fails either check is dropped, and only hideLoading runs
                        // for it.
                        if (obj.isSuccState() && obj.getData() != null) {
                            mRootView.handleCommodity(obj.getData());
                        }
                    }
                });
    }
}
