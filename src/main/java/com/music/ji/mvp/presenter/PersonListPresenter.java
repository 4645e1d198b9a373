/*
 * Runs the person list screen's two server calls over the same Rx chain as the order presenter: IO
 * subscription, up to two retries one second apart, results on the main thread, hideLoading at the
 * end, and disposal with the view's lifecycle. getPersonList loads the list and updatePerson sends
 * a map built by the caller. On failure both show the empty state with an empty message, and
 * neither shows the server's message.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.PersonListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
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

@FragmentScope
public class PersonListPresenter extends BasePresenter<PersonListContract.Model, PersonListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Built by Dagger through PersonListPresenter_Factory. The model and view go to the base class
     * and are used below as mModel and mRootView.
     */
    @Inject
    public PersonListPresenter(PersonListContract.Model model, PersonListContract
            .View rootView,
                               RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
     * Releases the injected references. No request should be started after this, since its
     * subscriber would receive a null error handler.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this); //不要传null
        }
    }


    /**
     * Sends an empty parameter map. On success the list goes to the view without a null check, so
     * a reply lacking data passes null to handlePersonList.
     */
    public void getPersonList() {
        Map<String, Object> params = new HashMap<>();
        mModel.getPersonList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<PersonEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<PersonEntity>> result) {
                        if (result.isSuccState()) {
                            mRootView.handlePersonList(result.getData());
                        }
                    }
                });
    }


    /**
     * The caller builds and owns the parameter map, which is sent unchanged. On success the whole
     * result goes to handleCreatePerson. A reply that is not successful reaches the view only
     * through hideLoading.
     */
    public void updatePerson(Map<String, Object> params) {
        mModel.updatePerson(params)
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
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            mRootView.handleCreatePerson(result);
                        }

                    }
                });
    }
}
