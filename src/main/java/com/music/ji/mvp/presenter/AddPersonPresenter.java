/*
 * Forwards a caller-built parameter map to the model to create a person record or to update one,
 * and reports the outcome to the view. Both methods use one RxJava chain: the call runs on the I/O
 * scheduler with up to two delayed retries, and results arrive on the main thread. A success from
 * either method calls the same view method, handleCreatePerson, and a final failure calls
 * showNoData. hideLoading runs whenever a request ends, and requests must start before onDestroy
 * clears the error handler they use.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.AddPersonContract;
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

/**
 * FragmentScope makes a component of that scope share one instance of this presenter.
 */
@FragmentScope
public class AddPersonPresenter extends BasePresenter<AddPersonContract.Model, AddPersonContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    /**
     * The model and view go to BasePresenter, and the remaining three dependencies are kept in
     * fields.
     */
    @Inject
    public AddPersonPresenter(AddPersonContract.Model model, AddPersonContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clears the injected references at teardown. createPerson and updatePerson read
        // mErrorHandler, so they are meant to run before this.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        // Unregistering happens only when useEventBus() returns true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    创建成员
     */
    public void createPerson(Map<String, Object> map) {
        // The map goes to the model unchanged, so its keys are whatever the caller put in. A call
        // that keeps failing is tried three times, one second apart, before onError.
        mModel.createPerson(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading runs after success, after the final error or on disposal.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Runs only after the retries are used up, and calls showNoData with an
                        // empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // An unsuccessful result is ignored apart from hideLoading.
                        if (result.isSuccState()) {
                            mRootView.handleCreatePerson(result);
                        }
                    }
                });
    }
    /*
    修改成员
     */
    public void updatePerson(Map<String, Object> map) {
        // Uses the same threading and retry chain as createPerson. Only the model method differs.
        mModel.updatePerson(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // A successful update is reported through handleCreatePerson, the same
                            // callback a create uses, so the view gets no separate update signal.
                            mRootView.handleCreatePerson(result);
                        }
                    }
                });
    }

}
