/*
 * Loads the style list for one target type into a fragment-scoped view. getStyleList sends the
 * target type to the model, runs the request on IO with retries, and switches to the main thread.
 * There a successful non-null list goes to handleStyleList and an error shows the empty state;
 * hideLoading runs once the stream ends by any path. onDestroy clears the injected references and
 * leaves EventBus when useEventBus is true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.StyleListContract;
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
public class StyleListPresenter extends BasePresenter<StyleListContract.Model, StyleListContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;
    @Inject
    public StyleListPresenter(StyleListContract.Model model, StyleListContract.View rootView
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

    public void getStyleList(int targetType) {
        Map map = new HashMap<>();
        // The map holds only this entry; for example, targetType 1 is sent as {targetType=1}.
        map.put("targetType",targetType);

        // Retries resubscribe through subscribeOn(io), which is nearest the source, so all three
        // possible attempts (the first plus two retries a second apart) run on IO before onError.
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
                        if (stringBaseData.isSuccState() && stringBaseData.getData() != null) {
                            mRootView.handleStyleList(stringBaseData.getData());
                        }
                    }
                });
    }
}
