/*
 * Fetches the details of one sort group and passes them to the fragment's view. sortInfo sends the
 * group id to the model on an IO thread and retries after failures. The reply comes back on the
 * main thread, loading is hidden when the stream ends, and a failure shows the empty state.
 * onDestroy clears the injected helpers and unregisters from EventBus when the bus is in use.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SortInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SortEntity;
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
public class SortInfoPresenter extends BasePresenter<SortInfoContract.Model, SortInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SortInfoPresenter(SortInfoContract.Model model, SortInfoContract.View rootView, RxErrorHandler errorHandler,
                             Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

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
     * The map carries only groupId and has no paging keys, unlike the list requests in the other
     * presenters.
     */
    public void sortInfo(int groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId",groupId);
        // RetryWithDelay(2, 1) resubscribes to the model call after a failure, up to twice,
        // waiting between attempts. onError fires only after that, and observeOn keeps the view
        // calls on the main thread.
        mModel.sortInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SortEntity>>(mErrorHandler) {
                    // This replaces the base error handling without super. A final failure shows
                    // the empty state with an empty message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<SortEntity> sortEntityBaseResult) {
                        // When the success state is false or the data is null, the view is not
                        // called, and only hideLoading runs.
                        if(sortEntityBaseResult.isSuccState()){
                            if(sortEntityBaseResult.getData()!=null){
                                mRootView.handleSortInfo(sortEntityBaseResult.getData());
                            }
                        }
                    }
                });
    }

}
