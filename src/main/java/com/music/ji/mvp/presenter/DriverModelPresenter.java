/*
 * Handles liking and unliking a music item and refreshing its details. favorCreate and favorDelete
 * post targetId with targetType fixed to Constant.TARGETTYPE_MUSIC. When the server reports
 * success, either one calls mediaInfo with the same id, so the view learns the new state from a
 * fresh fetch rather than from a local change. mediaInfo can also be called on its own and passes
 * the fetched item to handleMediaInfo. All three share one pipeline: io execution, up to two
 * retries one second apart, main-thread delivery, hiding the loading indicator at the end, and the
 * no-data state on any error.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.DriverModelContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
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
public class DriverModelPresenter extends BasePresenter<DriverModelContract.Model, DriverModelContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;


    @Inject
    public DriverModelPresenter(DriverModelContract.Model model, DriverModelContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the injected references and unregisters from the default EventBus only when
     * useEventBus() is true.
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
     * 喜欢
     */
    public void favorCreate(long targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        // The target type is fixed here, so this method can only like music targets.
        params.put("targetType", Constant.TARGETTYPE_MUSIC);
        // The request runs on io because that subscribeOn sits closest to the source;
        // RetryWithDelay(2, 1) allows two more attempts one second apart before onError.
        mModel.favorCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult entity) {
                        if (entity.isSuccState()) {
                            // Chains a second request on success. The refreshed MediasEntity
                            // reaches the view through mediaInfo's own subscriber, and a failure
                            // there also shows the no-data state even though the like itself went
                            // through.
                            mediaInfo(targetId);
                        }
                        // The server message is shown for both outcomes, before the refreshed data
                        // arrives on the main thread.
                        mRootView.showMessage(entity.getMessage());
                    }
                });
    }

    /**
     * 取消喜欢
     */
    public void favorDelete(long targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", Constant.TARGETTYPE_MUSIC);
        mModel.favorDelete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult entity) {
                        if (entity.isSuccState()) {
                            // Mirrors favorCreate: only the model endpoint differs, and success
                            // again triggers a refetch instead of a local change.
                            mediaInfo(targetId);
                        }
                        mRootView.showMessage(entity.getMessage());
                    }
                });
    }

    /**
     * Fetches one media item; the caller's targetId is sent under the key mediaId.
     */
    public void mediaInfo(long targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", targetId);
        mModel.mediaInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasEntity> entity) {
                        // Unsuccessful responses, or ones without data, are ignored without
                        // touching the view.
                        if (entity.isSuccState() && entity.getData() != null) {
                            mRootView.handleMediaInfo(entity.getData());
                        }
                    }
                });
    }
}
