/*
 * Loads the list of styles for one target type for a fragment's view. getStyleList sends the type
 * as targetType, runs the model call on an io thread with up to two retries one second apart, and
 * on the main thread passes successful non-null data and the same type to handleStyleList. Errors
 * show the no-data state, and the loading indicator is hidden in every case. onDestroy clears the
 * injected references and unregisters from EventBus when useEventBus() says so.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareNewsSongContract;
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
public class SquareNewsSongPresenter extends BasePresenter<SquareNewsSongContract.Model, SquareNewsSongContract.View> {
    /**
     * Passed to the request's ErrorHandleSubscriber; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SquareNewsSongPresenter(SquareNewsSongContract.Model model, SquareNewsSongContract.View rootView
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
     * 流派列表
     *
     * @param type 目标类型
     */
    public void getStyleList(int type) {
        Map<String, Object> map = new HashMap<>();
        // The parameter is named type here but sent as targetType: getStyleList(2) sends
        // {targetType=2}.
        map.put("targetType", type);
        mModel.getStyleList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    // This is in doFinally, so the indicator is hidden after success, failure or
                    // lifecycle disposal.
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StyleEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Failure after the retries shows the no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<StyleEntity>> entity) {
                        // A refused response or null data leaves the view untouched apart from
                        // hideLoading.
                        if (entity.isSuccState() && entity.getData() != null) {
                            // type is passed back so the view can tell which target type the list
                            // belongs to, for example handleStyleList(list, 2).
                            mRootView.handleStyleList(entity.getData(), type);
                        }
                    }
                });
    }
}
