/*
 * Loads two user lists for a given user, one from getUserListByFocused and one from
 * getUserListByFocusing, and passes each to its own view callback. Both methods build the same
 * parameter map and run the model call through one chain. The chain makes the request on an io
 * thread, retries up to twice one second apart, delivers on the main thread, hides loading when
 * the stream ends and is disposed with the view's lifecycle. The two requests are independent of
 * each other, so either one may finish first.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.UserListEntity;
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
public class MineCircleFriendPresenter extends BasePresenter<MineCircleFriendContract.Model, MineCircleFriendContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;

    /**
     * The model and view go to BasePresenter, and the request methods use them as mModel and
     * mRootView.
     */
    @Inject
    public MineCircleFriendPresenter(MineCircleFriendContract.Model model, MineCircleFriendContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Nulls the injected fields and unregisters from the default EventBus when useEventBus() is
     * true.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus())
            EventBus.getDefault().unregister(this);
    }

    public void getUserListByFocused(int userId) {
        // Always asks for page 0 with a page size of 9999, so the whole list is expected in one
        // reply; userId chooses whose list is loaded.
        Map<String, Object> map = new HashMap<>();
        map.put("pageCount", 9999);
        map.put("pageIndex", 0);
        map.put("userId", userId);
        mModel.getUserListByFocused(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserListEntity>>(mErrorHandler) {

                    // Overrides the default handling, so a failure that outlasts the retries shows
                    // the view's empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<UserListEntity> baseResult) {
                        // The data is not null-checked, so a successful reply with no data passes
                        // null to handleUserListByFocused.
                        if (baseResult.isSuccState()) {
                            mRootView.handleUserListByFocused(baseResult.getData());
                        }
                    }
                });
    }

    public void getUserListByFocusing(int userId) {
        // Uses the same fixed page 0 and page size 9999 as getUserListByFocused; only the model
        // call and the view callback are different.
        Map<String, Object> map = new HashMap<>();
        map.put("pageCount", 9999);
        map.put("pageIndex", 0);
        map.put("userId", userId);
        mModel.getUserListByFocusing(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserListEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<UserListEntity> baseResult) {
                        // A successful reply passes its data, without a null check, to
                        // handleUserListByFocusing; a failed state leaves the view unchanged.
                        if (baseResult.isSuccState()) {
                            mRootView.handleUserListByFocusing(baseResult.getData());
                        }
                    }
                });
    }
}
