/*
 * Loads the CD list of one style page for a fragment's view through the SingerCDContract model.
 * getCDList builds the request map, runs the call on an io thread with retries, and on the main
 * thread hands successful non-null data to handleCDList together with the requested page index.
 * Errors end in the no-data state, and the loading indicator is hidden on every outcome. onDestroy
 * clears the injected references, so requests must be made before it.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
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
public class SquareNewCDPresenter extends BasePresenter<SingerCDContract.Model, SingerCDContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SquareNewCDPresenter(SingerCDContract.Model model, SingerCDContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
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
     * For example, getCDList(3, 1) sends {styleId=3, pageIndex=1, pageCount=9999}; pageCount is
     * the same 9999 for every page.
     */
    public void getCDList(int styleId, int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("styleId", styleId);
        map.put("pageIndex", pageIndex);
        map.put("pageCount", 9999);
        // Allows up to two retries one second apart. The first subscribeOn (io) decides where the
        // model call runs, while the later one on the main thread governs where the doOnSubscribe
        // callback runs.
        mModel.getCDList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    // Because this is in doFinally, the indicator is hidden after success, failure
                    // or lifecycle disposal.
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Failure, after the retries, is shown as the view's no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> entity) {
                        if (entity.isSuccState() && entity.getData() != null) {
                            // pageIndex is the method argument captured by the callback, so the
                            // view learns which page the list belongs to.
                            mRootView.handleCDList(entity.getData(), pageIndex);
                        }
                    }
                });
    }
}
