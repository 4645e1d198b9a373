/*
 * Forwards a caller-built map to the model to update an address or create one, and answers the
 * view. updateAddress and createAddress share one RxJava chain: the I/O scheduler for the call, up
 * to two one-second retries, and delivery on the main thread. Both operations report success
 * through the same view method, handleCreateAddress, and a final failure through showNoData.
 * hideLoading runs whenever a request ends, and requests must start before onDestroy clears the
 * error handler.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.AddressContract;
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
 * FragmentScope gives one shared instance per component of that scope.
 */
@FragmentScope
public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    /**
     * The model and view go to BasePresenter, and the other injected values are stored in fields.
     */
    @Inject
    public AddressPresenter(AddressContract.Model model, AddressContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clears the injected references at teardown. updateAddress and createAddress read
        // mErrorHandler, so they belong before this.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        // Unregistering happens only when useEventBus() returns true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    更新用户地址
     */
    public void updateAddress(Map<String, Object> map) {
        // The map is passed on untouched. A call that keeps failing gets three attempts, one
        // second apart, on the I/O scheduler before onError, and its callbacks arrive on the main
        // thread.
        mModel.updateAddress(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading runs on success, on the final error or on disposal.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Reached only once retries are exhausted, and calls showNoData with an
                        // empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // An unsuccessful result triggers no view callback besides hideLoading.
                        if (result.isSuccState()) {
                            mRootView.handleCreateAddress(result);
                        }
                    }
                });
    }

    /*
    新建用户地址
     */
    public void createAddress(Map<String, Object> map) {
        // Identical chain to updateAddress. Only the model method called differs.
        mModel.createAddress(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Ends the loader on every exit path of the create request.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A create that fails all three attempts ends here with showNoData.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // A successful create and a successful update both reach
                            // handleCreateAddress, so the view cannot tell them apart from the
                            // callback alone.
                            mRootView.handleCreateAddress(result);
                        }
                    }
                });
    }

}
