/*
 * Sends a circle update whose fields are chosen entirely by the caller. updateCircle() passes the
 * map unchanged to the model and runs the request on an IO thread with up to two retries. It
 * reports a successful reply to the fragment-scoped view on the main thread. onDestroy() releases
 * the injected references and unregisters from EventBus when useEventBus() is set.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CircleEditContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class CircleEditPresenter extends BasePresenter<CircleEditContract.Model, CircleEditContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;

    @Inject
    public CircleEditPresenter(CircleEditContract.Model model, CircleEditContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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

        if (useEventBus())
            EventBus.getDefault().unregister(this);

    }

    /**
     * The caller owns joBody's keys and values. The map goes to the model without any check, and a
     * successful result is handed to the view as it arrives.
     */
    public void updateCircle(Map<String,Object> joBody) {

        mModel.updateCircle(joBody)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Once the retries fail, the view shows its empty-data state with an empty
                        // message; unlike the circle feed actions, no server message is shown.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // An unsuccessful reply produces no view callback and no message; the view
                        // only sees hideLoading from doFinally.
                        if (result.isSuccState()){
                            mRootView.handleUpdateCircle(result);
                        }


                    }
                });
    }

}
