/*
 * Drives the search screen: commonSearch sends a keyword and passes the result to the view, while
 * createFocus and deleteFocus follow or unfollow a user, copy the returned flags onto that user
 * and ask the view to redraw it. Each call builds a parameter map and runs the model request on
 * the io scheduler with retries. It then delivers on the main thread, hides loading when the
 * stream ends and binds to the view through RxUtils. Failures show the view's empty state.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.SearchContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SearchAllEntity;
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
 * @Description:    Presenter模板.
 */

@FragmentScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    private String sign;
    /**
     * Handed to each ErrorHandleSubscriber below; cleared to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Releases the injected collaborators and leaves the default EventBus only if useEventBus() is
     * true; no request method should run afterwards, because each passes mErrorHandler into a new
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
     * Sends count 9999 with the caller's keyword; a successful, non-null SearchAllEntity goes to
     * handleSearch unchanged.
     */
    public void commonSearch(String keyword){
        Map<String, Object> map = new HashMap<>();
        map.put("count", 9999);
        map.put("keyword", keyword);
        // RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, so one call
        // can reach the server three times before onError runs; doFinally hides the loading
        // indicator after success, error or disposal alike.
        mModel.commonSearch(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SearchAllEntity>>(mErrorHandler) {
                    // Replaces the subscriber's default error routing: any failure left after the
                    // retries just shows the view's empty state with an empty message.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<SearchAllEntity> response) {
                        // A response that is not successful, or has null data, is ignored; the
                        // view still gets hideLoading from doFinally.
                        if (response.isSuccState() && response.getData() != null) {
                            mRootView.handleSearch(response.getData());
                        }
                    }
                });
    }
    /**
     * Follows the user with id userId; user is the same object the caller holds, so the flag
     * changes below are visible to anything else referencing it.
     */
    public void createFocus(int userId, MediasUserEntity user){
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
                        if (response.isSuccState() && response.getData() != null) {
                            FocusChangeEntity data = response.getData();
                            // Both flags are copied from the server's reply rather than toggled
                            // locally, so the view shows the state the server reports.
                            user.setFocusedFlag(data.getFocusedFlag());
                            user.setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleActionUpdate(user);
                        }
                    }
                });
    }
    /**
     * Mirror of createFocus that calls mModel.deleteFocus with the same targetType and targetId
     * map; the reply updates user exactly as a follow would.
     */
    public void deleteFocus(int userId, MediasUserEntity user){
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId", userId);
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
