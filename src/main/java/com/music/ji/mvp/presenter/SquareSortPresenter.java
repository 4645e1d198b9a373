/*
 * Loads the sort category list for a fragment-scoped view. getList sends an empty parameter map to
 * the model, fetches on IO and hands the result to the view on the main thread. Usable data goes
 * to handleSortList, errors show the empty state, and hideLoading runs when the stream ends either
 * way. onDestroy drops the injected references and leaves EventBus when useEventBus is true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareSortContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SortEntity;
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
public class SquareSortPresenter extends BasePresenter<SquareSortContract.Model, SquareSortContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;
    @Inject
    public SquareSortPresenter(SquareSortContract.Model model, SquareSortContract.View rootView
            ,RxErrorHandler handler, Application application, AppManager appManager) {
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
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取分类列表
     */
    public void getList() {
        Map map = new HashMap<>();

        // subscribeOn(io) sits nearest the source and above retryWhen, so the first request and
        // each retry run on IO. RetryWithDelay(2, 1) allows three attempts, one second apart,
        // before onError fires.
        mModel.getList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<SortEntity>>>(mErrorHandler) {
                    // This override does not call super, so the base subscriber's onError is
                    // skipped and the view only shows its empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<SortEntity>> stringBaseData) {
                        // A failed state or a null payload is dropped without any view update.
                        if (stringBaseData.isSuccState() && stringBaseData.getData() != null) {
                            mRootView.handleSortList(stringBaseData.getData());
                        }
                    }
                });
    }
}
