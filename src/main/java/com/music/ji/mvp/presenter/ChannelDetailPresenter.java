/*
 * Drives the channel detail screen the same way as the album screen. Each method builds a request
 * map, calls the model on the IO scheduler with retries, and delivers results to the view on the
 * main thread. A final failure shows the view's empty state. Favourite and comment requests use
 * Constant.TARGETTYPE_CHANNEL, and a successful favourite change reloads the channel through
 * radioInfo. Like actions change the caller's CommentEntity in place before it is handed back to
 * the view.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.ChannelDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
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
 * 描述： 频道详情 页面的presenter
 */
@FragmentScope
public class ChannelDetailPresenter extends BasePresenter<ChannelDetailContract.Model, ChannelDetailContract.View> {
    /**
     * Passed into every ErrorHandleSubscriber created below and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    private AppManager mAppManager;

    private String sign;

    @Inject
    public ChannelDetailPresenter(ChannelDetailContract.Model model, ChannelDetailContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the injected fields and, when useEventBus() is true, unregisters from the default
     * EventBus so the bus does not keep the presenter alive.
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
     * Loads channel info by radioId. The result arrives as a CDMediaItemEntity and goes to
     * handleRadioInfo only when its state is successful and its data is non-null.
     */
    public void radioInfo(int radioId) {
        Map<String, Object> map = new HashMap();
        map.put("radioId", radioId);
        // The source subscribes on IO because that subscribeOn sits nearest to it. Up to two
        // retries follow a failure, one second apart. observeOn then brings onNext, onError and
        // the doFinally hideLoading to the main thread.
        mModel.radioInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaItemEntity>>(mErrorHandler) {
                    // Called after the retries are exhausted. Every failure ends in showNoData
                    // with an empty message instead of the subscriber's default handling.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaItemEntity> result) {
                        if (result.isSuccState()) {
                            if (result.getData() != null) {
                                mRootView.handleRadioInfo(result.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Adds channel targetId to favourites. On a successful state it calls radioInfo with the same
     * id, so the view gets fresh channel info; the body itself is ignored.
     */
    public void favorCreate(int targetId) {
        Map<String, Object> map = new HashMap();
        map.put("targetId", targetId);
        map.put("targetType", Constant.TARGETTYPE_CHANNEL);
        mModel.favorCreate(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            radioInfo(targetId);
                        }
                    }
                });
    }

    /**
     * Removes channel targetId from favourites. Unlike favorCreate, it reloads radioInfo only when
     * the successful response also carries non-null data.
     */
    public void favorDelete(int targetId) {
        Map<String, Object> map = new HashMap();
        map.put("targetId", targetId);
        map.put("targetType", Constant.TARGETTYPE_CHANNEL);
        mModel.favorDelete(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            if (result.getData() != null) {
                                radioInfo(targetId);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the channel's comments as a single page, with index 0 and a pageCount of 9999.
     * Non-null data goes to handleCommentList only on a successful state.
     */
    public void getCommentList(long targetId) {
        Map<String, Object> map = new HashMap();
        map.put("pageCount", 9999);
        map.put("pageIndex", 0);
        map.put("targetId", targetId);
        map.put("targetType", Constant.TARGETTYPE_CHANNEL);
        mModel.getCommentList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CommentListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CommentListEntity> result) {
                        if (result.isSuccState()) {
                            if (result.getData() != null) {
                                mRootView.handleCommentList(result.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Comments on the channel identified by mediaItem's id, so mediaItem must be non-null. On
     * success, handleCommentCreate receives the whole result.
     */
    public void commentCreate(CDMediaItemEntity mediaItem, String content) {
        Map<String, Object> map = new HashMap();
        map.put("content", content);
        map.put("contentExtras", "");
        map.put("targetId", mediaItem.getId());
        map.put("targetType", Constant.TARGETTYPE_CHANNEL);
        mModel.commentCreate(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            mRootView.handleCommentCreate(result);
                        }
                        // The server message is shown whether or not the state is successful.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Unlikes targetId with a caller-supplied type. On success it edits the passed entity in place
     * and returns that same object through handleOperateZan, and it shows the message in either
     * case.
     */
    public void zanDelete(int targetId, int targetType, CommentEntity entity) {
        Map<String, Object> map = new HashMap();
        map.put("targetId", targetId);
        map.put("targetType", targetType);
        mModel.zanDelete(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // A flag above zero becomes 0; zero or below becomes 1.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            // One is subtracted from the stored count; for example, 3 becomes 2.
                            entity.setZanCount(entity.getZanCount() - 1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Likes targetId. On success it flips the entity's flag as zanDelete does, calls
     * handleOperateZan, and afterwards adds one to the count; for example, 3 becomes 4.
     */
    public void zanCreate(int targetId, int targetType, CommentEntity entity) {
        Map<String, Object> map = new HashMap();
        map.put("targetId", targetId);
        map.put("targetType", targetType);
        mModel.zanCreate(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            mRootView.handleOperateZan(entity);
                            entity.setZanCount(entity.getZanCount() + 1);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }
}
