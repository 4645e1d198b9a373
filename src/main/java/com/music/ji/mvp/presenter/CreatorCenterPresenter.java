/*
 * Loads the list of countries for the creator center screen and passes it to the view.
 * getCountryList sends an empty parameter map to the model and runs the call on the io scheduler
 * with up to two retries one second apart. The result is delivered on the main thread, where the
 * loading indicator is hidden when the stream ends. A successful response with data goes to
 * handleCountryList, and any error shows the no-data state.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CreatorCenterContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CountryEntity;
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
public class CreatorCenterPresenter extends BasePresenter<CreatorCenterContract.Model, CreatorCenterContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;


    @Inject
    public CreatorCenterPresenter(CreatorCenterContract.Model model, CreatorCenterContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Nulls the injected references and unregisters from the default EventBus only if
     * useEventBus() returns true.
     */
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
     * 国家列表
     */
    public void getCountryList() {
        // No filter is sent; the map stays empty, so the request carries no parameters.
        Map<String, Object> params = new HashMap<>();
        // The network call runs on io because that subscribeOn is nearest the source; the
        // mainThread one only moves the empty doOnSubscribe.
        mModel.getCountryList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<CountryEntity>>>(mErrorHandler) {
                    // Once the retries are exhausted, the view shows its no-data state instead of
                    // a list.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<CountryEntity>> entity) {
                        // A response that fails or has null data leaves the view untouched, with
                        // neither the list nor the no-data state shown.
                        if (entity.isSuccState() && entity.getData() != null) {
                            mRootView.handleCountryList(entity.getData());
                        }
                    }
                });
    }
}
