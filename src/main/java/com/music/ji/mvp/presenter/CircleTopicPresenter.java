/*
 * Presents the moments of one circle topic and the actions a user takes on a moment: commenting,
 * liking and unliking, and following or unfollowing a user. Each method puts its request
 * parameters in a HashMap, calls the matching model method, and runs the returned stream through
 * the same chain. That chain retries, delivers on the Android main thread, hides the view's
 * loading state at the end, binds to the view's lifecycle, and reports to the view through an
 * ErrorHandleSubscriber. The comment and like handlers change the caller's CircleMomentsEntity in
 * place before the view is told, so the view and the presenter share that object.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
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
public class CircleTopicPresenter extends BasePresenter<CircleInfoContract.Model, CircleInfoContract.View> {
    /**
     * This handler is given to each ErrorHandleSubscriber below and is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * The model and view go to BasePresenter, and the request methods below use them through the
     * inherited mModel and mRootView fields.
     */
    @Inject
    public CircleTopicPresenter(CircleInfoContract.Model model, CircleInfoContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After this runs, any request method would pass a null handler to ErrorHandleSubscriber,
        // so all requests have to be made before destruction.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {   //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取动态列表
     *
     * @param pageIndex
     * @param topicId
     */
    public void getMomentList(int pageIndex, int topicId) {
        // The int arguments are boxed to Integer in the map that the model receives.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("topicId", topicId);
        // RetryWithDelay(2, 1) resubscribes after a failure up to two times, one second apart, so
        // the subscriber sees an error only after the third failed attempt. observeOn moves the
        // results to the main thread, where the view methods are called.
        mModel.getMomentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, after an error and on disposal, so the loading
                    // state is hidden in every case.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsListEntity>>(mErrorHandler) {
                    // Because onError is overridden without calling super, the error never reaches
                    // the RxErrorHandler passed in. The view is only asked to show its no-data
                    // state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleMomentsListEntity> baseResult) {
                        // A reply that is not successful, or that has no data, is dropped without
                        // a message, so the view only gets hideLoading.
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handleMomentList(baseResult.getData());
                        }
                    }
                });
    }

    /**
     * 评论
     *
     * @param targetId
     * @param targetType
     * @param content
     * @param momentsEntity
     */
    public void commentCreate(int targetId, int targetType, String content, CircleMomentsEntity momentsEntity) {
        // The entity passed in is the one changed on success. It must be the same object the view
        // displays for the new count to show.
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.commentCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        if (bean.isSuccState()) {
                            // Only a successful reply bumps the local count, for example 3
                            // comments become 4. The server's message is shown on both success and
                            // failure.
                            momentsEntity.setCommentCount(momentsEntity.getCommentCount() + 1);
                            mRootView.handleCommentCreate(bean);
                        }
                        mRootView.showMessage(bean.getMessage());
                    }
                });
    }

    /**
     * 创建点赞
     *
     * @param targetId
     * @param targetType
     * @param momentsEntity
     */
    public void zanCreate(int targetId, int targetType, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        // This uses the same request chain as getMomentList, and only the success handling
        // differs.
        mModel.zanCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        if (bean.isSuccState()) {
                            // The flag is flipped rather than set: any positive value becomes 0,
                            // and 0 or below becomes 1. The count goes up by one, so flag 0 with
                            // count 5 becomes flag 1 with count 6.
                            if (momentsEntity.getZanFlag() > 0) {
                                momentsEntity.setZanFlag(0);
                            } else {
                                momentsEntity.setZanFlag(1);
                            }
                            momentsEntity.setZanCount(momentsEntity.getZanCount() + 1);
                            mRootView.handleOperateZan(momentsEntity);
                        }
                        mRootView.showMessage(bean.getMessage());
                    }
                });
    }

    /**
     * 删除点赞
     *
     * @param targetId
     * @param targetType
     * @param momentsEntity
     */
    public void zanDelete(int targetId, int targetType, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.zanDelete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        if (bean.isSuccState()) {
                            // This is the same flip as in zanCreate, but the count goes down by
                            // one, so flag 1 with count 6 becomes flag 0 with count 5. The count
                            // is not checked against zero.
                            if (momentsEntity.getZanFlag() > 0) {
                                momentsEntity.setZanFlag(0);
                            } else {
                                momentsEntity.setZanFlag(1);
                            }
                            momentsEntity.setZanCount(momentsEntity.getZanCount() - 1);
                            mRootView.handleOperateZan(momentsEntity);
                        }
                        mRootView.showMessage(bean.getMessage());
                    }
                });
    }

    /**
     * 关注用户
     *
     * @param targetId
     * @param momentsEntity
     */
    public void createFocus(int targetId, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        // The target type is always Constant.TARGETTYPE_USER, so callers pass only the user's id.
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", targetId);
        mModel.createFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        if (bean.isSuccState()) {
                            // The entity is passed through unchanged, and any change to its follow
                            // state is left to the view's handleOperateFocus.
                            mRootView.handleOperateFocus(momentsEntity);
                        }
                        mRootView.showMessage(bean.getMessage());
                    }
                });
    }

    /**
     * 取消关注用户
     *
     * @param targetId
     * @param momentsEntity
     */
    public void deleteFocus(int targetId, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", targetId);
        mModel.deleteFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> bean) {
                        if (bean.isSuccState()) {
                            mRootView.handleOperateFocus(momentsEntity);
                        }
                        mRootView.showMessage(bean.getMessage());
                    }
                });
    }

}
