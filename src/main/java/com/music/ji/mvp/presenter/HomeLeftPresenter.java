/*
 * Sends the sign-out request for the HomeLeft view. logout() passes an empty option map to the
 * model, runs the call on the io scheduler with retries, and reports back on the main thread. A
 * successful reply goes to handleLogout, a failure shows the empty state, and the loading
 * indicator is hidden in every outcome. onDestroy clears the injected collaborators, so logout
 * should not be started after it.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeLeftContract;
import com.music.ji.mvp.model.entity.BaseResult;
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
public class HomeLeftPresenter extends BasePresenter<HomeLeftContract.Model, HomeLeftContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HomeLeftPresenter(HomeLeftContract.Model model, HomeLeftContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After this, a new request would pass a null handler into ErrorHandleSubscriber, and the
        // EventBus is left only if useEventBus() returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        Map<String, Object> options = new HashMap<>();
        // The call runs on io because that subscribeOn is nearest the source, and the later
        // mainThread subscribeOn only moves the empty doOnSubscribe. RetryWithDelay(2, 1) allows
        // two retries one second apart, so there are at most three tries before onError.
        mModel.logout(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    // This override does not call super, so the base class's error handling is
                    // skipped and every failure that outlasts the retries shows the empty state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult obj) {
                        // A reply whose state is not success is dropped, and only hideLoading from
                        // doFinally runs.
                        if (obj.isSuccState()) {
                            mRootView.handleLogout(obj);
                        }
                    }
                });

    }

}
