/*
 * Loads style lists for a fragment-scoped view through two request paths. getStyleListByParent
 * queries by a parent style id and getStyleList by a target type. Both use the same pipeline: the
 * model call runs on IO with retries, results arrive on the main thread, hideLoading runs when the
 * stream ends, and an error shows the empty state. Both deliver successful, non-null lists to
 * handleStyleByParentList, so one view callback receives the list from either request. onDestroy
 * clears the injected references and unregisters from EventBus when useEventBus is true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.StyleByParentListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StyleEntity;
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
public class StyleByParentListPresenter extends BasePresenter<StyleByParentListContract.Model, StyleByParentListContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;
    @Inject
    public StyleByParentListPresenter(StyleByParentListContract.Model model, StyleByParentListContract.View rootView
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
     * Sends a single-entry map to the model's getStyleListByParent; for example, id 3 becomes
     * {parentStyleId=3}.
     */
    public void getStyleListByParent(int parentStyleId) {
        Map map = new HashMap<>();
        map.put("parentStyleId",parentStyleId);

        // subscribeOn(io) is nearest the source and above retryWhen, so the first call and both
        // permitted retries, one second apart, run on IO. The later subscribeOn(mainThread) only
        // sets where the doOnSubscribe hook runs.
        mModel.getStyleListByParent(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StyleEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<StyleEntity>> stringBaseData) {
                        if (stringBaseData.isSuccState() && stringBaseData.getData() != null) {
                            mRootView.handleStyleByParentList(stringBaseData.getData());
                        }
                    }
                });
    }

    /**
     * Same pipeline as getStyleListByParent, but keyed by targetType and sent to the model's
     * getStyleList. If both requests are in flight, their results reach the view in whatever order
     * they complete, and hideLoading fires once per request.
     */
    public void getStyleList(int targetType) {
        Map map = new HashMap<>();
        map.put("targetType",targetType);

        mModel.getStyleList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StyleEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<StyleEntity>> stringBaseData) {
                        // Fills the same view callback as the parent query, so whichever list
                        // arrives last is the one the view handles last.
                        if (stringBaseData.isSuccState() && stringBaseData.getData() != null) {
                            mRootView.handleStyleByParentList(stringBaseData.getData());
                        }
                    }
                });
    }
}
