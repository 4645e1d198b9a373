/*
 * Drives a message screen: each public method builds a request map, calls the matching model
 * method and passes the reply to the view through the same reactive chain. That chain makes the
 * request on an io thread, retries failures, delivers results on the main thread, hides the
 * loading indicator when the stream ends and is tied to the view's lifecycle. getMessageList and
 * getSummary give list and summary data to the view; createFocus and deleteFocus follow or
 * unfollow a user and then ask the view to refresh. All four methods share the model, view and
 * error handler given to the constructor, and onDestroy releases them.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.MessageContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MessageItemEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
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
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;

    /**
     * The model and view go to BasePresenter; the request methods then use them as mModel and
     * mRootView.
     */
    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Nulls the injected fields and unregisters from the default EventBus when useEventBus() is
     * true; this method does not cancel requests that are still running.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus())
            EventBus.getDefault().unregister(this);
    }

    /**
     * 获取消息列表
     *
     * @param pageIndex
     * @param type
     */
    public void getMessageList(int pageIndex, int type) {
        // Asks for page pageIndex with a page size of 9999, so one call is expected to return the
        // whole list; type is sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageCount", 9999);
        map.put("type", type);
        // The io subscribeOn is nearest the source, so the network call runs there; the later
        // main-thread subscribeOn only affects the doOnSubscribe step. RetryWithDelay(2, 1)
        // resubscribes up to twice, one second apart, before an error reaches the subscriber;
        // doFinally hides loading after success, error or disposal.
        mModel.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MessageItemEntity>>(mErrorHandler) {

                    // Overrides the default ErrorHandleSubscriber handling, so a failure that
                    // outlasts the retries shows the view's empty state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MessageItemEntity> data) {
                        // A reply that is not successful or has no data changes nothing in the
                        // view, although doFinally still hides loading.
                        if (data.isSuccState() && data.getData() != null) {
                            mRootView.handleMessageList(data.getData());
                        }
                    }
                });
    }

    /**
     * 获取消息概述信息
     */
    public void getSummary() {
        // The summary request sends an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        mModel.getSummary(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MessageSummaryEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MessageSummaryEntity> data) {
                        if (data.isSuccState() && data.getData() != null) {
                            mRootView.handleSummary(data.getData());
                        }
                    }
                });
    }

    /**
     * 关注
     *
     * @param id
     */
    public void createFocus(int id) {
        Map<String, Object> map = new HashMap<>();
        // The target type is fixed to the user constant, so this method only follows users,
        // identified by id.
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId", id);
        mModel.createFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> data) {
                        // Only the success flag is read; the returned FocusChangeEntity is ignored
                        // and the view just refreshes through handleActionUpdate.
                        if (data.isSuccState()) {
                            mRootView.handleActionUpdate();
                        }
                    }
                });
    }

    /**
     * 取消关注
     *
     * @param id
     */
    public void deleteFocus(int id) {
        // Sends the same parameters as createFocus, but to the delete call.
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId", id);
        mModel.deleteFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> data) {
                        // As with createFocus, success only triggers a view refresh, and a failed
                        // state leaves the view unchanged.
                        if (data.isSuccState()) {
                            mRootView.handleActionUpdate();
                        }
                    }
                });
    }
}
