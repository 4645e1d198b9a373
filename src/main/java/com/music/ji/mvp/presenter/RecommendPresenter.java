/*
 * Fetches the daily recommendation and passes it to the view. everyday sends an empty parameter
 * map to the model, runs the request on the io scheduler, observes on the main thread and gives a
 * successful, non-null RecommendEntity to handleEveryDay. A failure that survives the retries
 * shows an empty state, and the loading indicator is hidden once the stream ends.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.RecommendContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.RecommendEntity;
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
public class RecommendPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Keeps the injected collaborators; model and view are handed to BasePresenter.
     */
    @Inject
    public RecommendPresenter(RecommendContract.Model model, RecommendContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Releases held references and unregisters from the default EventBus only when useEventBus()
     * is true.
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
     * The map stays empty, so this side adds no request parameters and the method takes no
     * arguments.
     */
    public void everyday() {
        Map<String, Object> map = new HashMap<>();
        mModel.everyday(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<RecommendEntity>>(mErrorHandler) {
                    // Overrides the error path without calling super, so the view gets
                    // showNoData("") and nothing else.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");

                    }

                    @Override
                    public void onNext(BaseResult<RecommendEntity> tBaseResult) {
                        // Both a success state and non-null data are needed before handleEveryDay
                        // runs; otherwise the view is left as is.
                        if (tBaseResult.isSuccState() &&tBaseResult.getData() != null) {
                            mRootView.handleEveryDay(tBaseResult.getData());
                        }
                    }
                });
    }


}
