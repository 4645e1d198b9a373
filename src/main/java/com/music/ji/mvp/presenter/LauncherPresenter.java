/*
 * Loads the site runtime configuration for a view. getRuntimeConfig sends an empty map through the
 * model on an I/O thread and retries up to twice. On the main thread it stores a successful result
 * in the static App.launcher before passing it to the view's handleRuntimeConfig, and errors show
 * the view's empty state. onDestroy clears the injected handler, application and app manager and
 * unregisters from the event bus when it is used.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.App;
import com.music.ji.mvp.contract.LauncherContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class LauncherPresenter extends BasePresenter<LauncherContract.Model, LauncherContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public LauncherPresenter(LauncherContract.Model model, LauncherContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * --获取站点运行配置对象
     */
    public void getRuntimeConfig() {
        HashMap<String, Object> map = new HashMap<>();
        // The request takes no parameters, so the map is sent empty.
        mModel.getRuntimeConfig(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so the loading indicator is hidden
                    // whenever the stream ends.
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<LauncherEntity>>(mErrorHandler) {


                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<LauncherEntity> result) {
                        if (result.isSuccState()) {
                            // Only the success state is checked; the data, null included, is
                            // written to App.launcher first, so code reading that static field
                            // sees the same object the view receives.
                            App.launcher = result.getData();
                            mRootView.handleRuntimeConfig(result.getData());
                        }
                    }
                });
    }
}
