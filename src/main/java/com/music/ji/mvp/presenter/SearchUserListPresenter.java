/*
 * Backs a user search list: getUserList fetches one page of users matching a name and hands it to
 * the view. createFocus and deleteFocus follow or unfollow a user, write the server's follow flags
 * onto the caller's user object and ask the view to refresh it. Every request runs on the io
 * scheduler, is retried by RetryWithDelay, is observed on the main thread, hides loading when it
 * ends and is bound to the view through RxUtils. Any error shows the view's empty state.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.UserListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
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
public class SearchUserListPresenter extends BasePresenter<UserListContract.Model, UserListContract.View> {
    private String sign;
    /**
     * Given to each ErrorHandleSubscriber created below and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchUserListPresenter(UserListContract.Model model, UserListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the injected references and unregisters from the default EventBus only when
     * useEventBus() is true; start no request after this, as each would pass a null handler to its
     * subscriber.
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
     * 获取用户列表
     */
    public void getUserList(String name, int type, int pageIndex) {
        // Sends name, a fixed pageCount of 15 and the caller's pageIndex; for pageIndex 3 the map
        // holds the name, pageCount 15 and pageIndex 3.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("pageCount", 15);
        map.put("pageIndex", pageIndex);
        // Two retries one second apart mean up to three attempts; doFinally then hides loading
        // whatever the outcome.
        mModel.getUserList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserListEntity>>(mErrorHandler) {
                    // Overrides the subscriber's default error routing, so the view only sees
                    // showNoData with an empty string.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<UserListEntity> response) {
                        // The page reaches handleUserList only when the response is successful and
                        // carries data; otherwise only hideLoading reaches the view.
                        if (response.isSuccState() && response.getData() != null) {
                            mRootView.handleUserList(response.getData());
                        }
                    }
                });
    }


    /**
     * 关注
     */
    public void createFocus(int userId, MediasUserEntity user) {
        // Follow and unfollow use the same map: targetType marks the target as a user and targetId
        // carries userId.
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId", userId);
        mModel.createFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> response) {
                        // Flags come from the server reply, not from a local toggle, so user
                        // mirrors the server's state; user is changed in place before
                        // handleActionUpdate receives it.
                        if (response.isSuccState() && response.getData() != null) {
                            FocusChangeEntity data = response.getData();
                            user.setFocusedFlag(data.getFocusedFlag());
                            user.setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleActionUpdate(user);
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    public void deleteFocus(int userId, MediasUserEntity user) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId", userId);
        // Only the model call differs from createFocus; success handling and the in-place update
        // of user are identical.
        mModel.deleteFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> response) {
                        if (response.isSuccState() && response.getData() != null) {
                            FocusChangeEntity data = response.getData();
                            user.setFocusedFlag(data.getFocusedFlag());
                            user.setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleActionUpdate(user);
                        }
                    }
                });
    }
}
