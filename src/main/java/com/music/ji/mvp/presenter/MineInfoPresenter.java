/*
 * Loads and updates a user-profile screen. Each public method builds a parameter map, calls the
 * matching method on the contract's Model, and delivers the result to the View on the main thread.
 * Every request uses the same RxJava chain: it runs on the io scheduler, retries through
 * RetryWithDelay, is observed on the main thread, hides loading in doFinally and reports errors
 * through showNoData. Follow and unfollow requests do not push their own response to the view; on
 * success they call userInfo again, so the refreshed user arrives through handleMyInfo. onDestroy
 * clears the injected references, so requests must be started before it runs.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.MineInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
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

/**
 * Dagger keeps one instance per fragment-scoped component, so all requests below share the same
 * model and view.
 */
@FragmentScope
public class MineInfoPresenter extends BasePresenter<MineInfoContract.Model, MineInfoContract.View> {
    private String sign;
    /**
     * Passed to every ErrorHandleSubscriber built below, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;


    /**
     * Built by Dagger through MineInfoPresenter_Factory; the model and view given to super become
     * the mModel and mRootView that every request method uses.
     */
    @Inject
    public MineInfoPresenter(MineInfoContract.Model model, MineInfoContract.View rootView, RxErrorHandler mErrorHandler,
            Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    /**
     * Drops the injected references and unregisters from EventBus only when useEventBus() is true;
     * each request builds its subscriber from mErrorHandler, so no request should start after
     * this.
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
     * Requests the profile with an empty parameter map. A successful result with non-null data
     * goes to handleMyInfo; a failed state or null data only hides loading.
     */
    public void myInfo() {
        Map<String, Object> params = new HashMap<>();

        // RetryWithDelay(2, 1) resubscribes up to two more times with a one-second wait, so
        // onError runs only after the third failed attempt; doFinally hides loading on completion,
        // error or disposal.
        mModel.myInfo(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasUserEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Replaces the subscriber's default error reporting: any error left after
                        // the retries puts the view in its no-data state with an empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasUserEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handleMyInfo(baseResult.getData());
                        }
                    }
                });
    }

    /**
     * Loads a profile by the entity's id, so entity must be non-null because its id is read before
     * any request starts; the result goes to the same handleMyInfo callback as myInfo.
     */
    public void userInfo(MediasUserEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", entity.getId());

        mModel.userInfo(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasUserEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasUserEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handleMyInfo(baseResult.getData());
                        }
                    }
                });
    }

    /**
     * Requests a page of the given user's play lists with a page size of 9999 and the caller's
     * pageIndex, then passes a successful non-null CDMediaEntity to handlePlayList.
     */
    public void playList(int pageIndex, MediasUserEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 9999);
        params.put("pageIndex", pageIndex);
        params.put("userId", entity.getId());

        mModel.playList(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handlePlayList(baseResult.getData());
                        }
                    }
                });
    }

    /**
     * Follows a user, sending targetType TARGETTYPE_USER and the entity's id as targetId. On
     * success the response data is not passed to the view; userInfo(entity) runs a second request
     * whose result reaches handleMyInfo.
     */
    public void createFocus(MediasUserEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", entity.getId());

        mModel.createFocus(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> baseResult) {
                        // Only a success state starts the follow-up fetch; otherwise the view just
                        // has loading hidden.
                        if (baseResult.isSuccState()) {
                            FocusChangeEntity data = baseResult.getData();
                            userInfo(entity);
                        }
                    }
                });
    }

    /**
     * Unfollows with the same parameters as createFocus and refreshes the view through
     * userInfo(entity) in the same way, so the two methods differ only in the model endpoint.
     */
    public void deleteFocus(MediasUserEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", entity.getId());

        mModel.deleteFocus(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> baseResult) {
                        if (baseResult.isSuccState()) {
                            FocusChangeEntity data = baseResult.getData();
                            userInfo(entity);
                        }
                    }
                });
    }

    /**
     * Requests NimEntity data with an empty parameter map and passes successful non-null data to
     * handleNimInfo.
     */
    public void getNimInfo() {
        Map<String, Object> params = new HashMap<>();

        mModel.getNimInfo(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<NimEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<NimEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handleNimInfo(baseResult.getData());
                        }
                    }
                });
    }
}
