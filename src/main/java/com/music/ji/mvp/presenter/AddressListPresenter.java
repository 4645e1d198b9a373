/*
 * Loads an address list and sends an address update through the model, reporting results to the
 * view. Both requests share one RxJava chain: the I/O scheduler for the call, up to two one-second
 * retries, and callbacks on the main thread. A successful load goes to handleAddressList, a
 * successful update goes to handleCreateAddress, and a final failure calls showNoData. hideLoading
 * runs whenever a request ends, and requests belong before onDestroy, which clears the error
 * handler they use.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.AddressListContract;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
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
 * FragmentScope makes one instance shared within a component of that scope.
 */
@FragmentScope
public class AddressListPresenter extends BasePresenter<AddressListContract.Model, AddressListContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    /**
     * Dagger passes the model and view on to BasePresenter and the other three values into fields.
     */
    @Inject
    public AddressListPresenter(AddressListContract.Model model, AddressListContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references at teardown, so the request methods, which read
        // mErrorHandler, should not run after this.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        // Unregistering takes place only when useEventBus() returns true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void getAddressList() {
        // The list request sends an empty map, so no filter or paging values go to the model.
        Map<String, Object> map = new HashMap<>();
        // The model call runs on the I/O scheduler. A failure is retried after one second up to
        // twice, giving three attempts before onError, and the callbacks run on the main thread.
        mModel.getAddressList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, on the last error or on disposal, so hideLoading is reached
                    // on every path.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<AddressEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Only a request that fails on all three attempts ends here, with
                        // showNoData and an empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<AddressEntity>> result) {
                        if (result.isSuccState()) {
                            // Only a successful result's data list reaches the view.
                            mRootView.handleAddressList(result.getData());
                        }
                    }
                });
    }
    /*
    更新地址
     */
    public void updateAddress(Map<String, Object> map) {
        // The caller's map goes to the model unchanged, through the same chain as getAddressList.
        mModel.updateAddress(map)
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
                            // A successful update is reported through handleCreateAddress. The
                            // list is not reloaded here, so any refresh is left to the view.
                            mRootView.handleCreateAddress(result);
                        }
                    }
                });
    }

}
