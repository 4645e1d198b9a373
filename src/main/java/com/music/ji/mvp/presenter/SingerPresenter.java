/*
 * Follows and unfollows users for a singer screen by sending a target user id to the model and
 * passing the server's FocusChangeEntity to the view. Both methods share one pipeline: the request
 * runs on an IO thread with up to two retries one second apart, results arrive on the main thread,
 * disposal is tied to the view lifecycle, and loading is hidden at the end. Unlike the list
 * presenter, it updates no entity itself. Both actions report through the same handleCreateFocus
 * callback.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.SingerContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class SingerPresenter extends BasePresenter<SingerContract.Model, SingerContract.View> {
    /**
     * Used by both follow subscribers and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SingerPresenter(SingerContract.Model model, SingerContract.View rootView, RxErrorHandler mErrorHandler,
            Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // Clears injected references, then leaves EventBus only if useEventBus() is true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //加关注
    public void createFocus(int targetId) {
        HashMap<String, Object> params = new HashMap<>();
        // The target type is the user constant, and targetId is whatever the caller passes.
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", targetId);
        // Subscribed on IO and observed on main. A failing call is attempted at most three times,
        // one second apart, before onError.
        mModel.createFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<FocusChangeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The override skips super, so a failed follow shows only the no-data
                        // state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        // Only the success flag is checked, so handleCreateFocus may receive null
                        // data and has to handle it.
                        if (result.isSuccState()) {
                            mRootView.handleCreateFocus(result.getData());
                        }
                    }
                });
    }

    //删除关注
    public void deleteFocus(int targetId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", targetId);
        // Same pipeline as createFocus with a different model call. Its result also arrives
        // through handleCreateFocus, so that callback alone does not tell which action finished.
        mModel.deleteFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<FocusChangeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed unfollow ends in the same no-data state as a failed follow.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            mRootView.handleCreateFocus(result.getData());
                        }
                    }
                });
    }

}
