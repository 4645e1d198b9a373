/*
 * Fetches the hot topic list for a fragment view. getTopicList builds the query map, sends it
 * through the model on an I/O thread and returns to the main thread. There, a successful result
 * with data goes to handleTopicList, and any error shows the view's empty state. The injected
 * error handler, application and app manager stay in fields until onDestroy clears them and
 * unregisters from the event bus if it is in use.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HotListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.HotTopicListEntity;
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
public class HotListPresenter extends BasePresenter<HotListContract.Model, HotListContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HotListPresenter(HotListContract.Model model, HotListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * --圈子-热门话题
     *
     * @param pageIndex 当前页
     * @param styleId   风格分类属性，不大于0时不传
     */
    public void getTopicList(int pageIndex, int styleId, String name) {
        Map<String, Object> map = new HashMap<>();
        // A fixed page size of 9999 asks for up to 9999 topics in one request.
        map.put("pageCount", 9999);
        map.put("pageIndex", pageIndex);
        // For example, getTopicList(1, 0, "rock") sends pageCount=9999, pageIndex=1 and name=rock
        // with no styleId, because only positive style ids are sent.
        if (styleId > 0) {
            map.put("styleId", styleId);
        }
        // name is added even when null, and HashMap accepts null values, so this key is always in
        // the map.
        map.put("name",name);
        mModel.getTopicList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hidden after completion, error or disposal; the retries, up to two and one
                    // second apart, happen before this runs.
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<HotTopicListEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<HotTopicListEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleTopicList(result.getData());
                        }
                    }
                });
    }
}
