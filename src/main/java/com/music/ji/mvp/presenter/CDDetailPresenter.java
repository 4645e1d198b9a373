/*
 * Drives the album detail screen: each public method puts its request fields into a map, calls the
 * matching model method, and delivers the result to the view on the Android main thread. Each
 * request runs on the IO scheduler and is retried on failure. A final failure shows the view's
 * empty state. A successful favourite create or delete calls infoCDDetail again with the same id,
 * so the view is refreshed through handleCDDetailInfo. Like actions flip the flag and adjust the
 * count on the CommentEntity the caller passed in, then hand that same object back to the view.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.CDDetailContract;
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
 * 描述： 专辑详情 页面的presenter
 */
@FragmentScope
public class CDDetailPresenter extends BasePresenter<CDDetailContract.Model, CDDetailContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber below and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    private AppManager mAppManager;

    private String sign;

    /**
     * Dagger builds the presenter through CDDetailPresenter_Factory. Model and view go to the base
     * class, and the methods below reach them as mModel and mRootView; the other three arguments
     * are kept in fields.
     */
    @Inject
    public CDDetailPresenter(CDDetailContract.Model model, CDDetailContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the injected references. When useEventBus() is true, it also unregisters the presenter
     * from the default EventBus, so the bus no longer holds it after the screen is gone.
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
     * Loads album detail for cdId. The view's handleCDDetailInfo is called only when the result
     * reports success and carries non-null data; otherwise the view just gets hideLoading.
     */
    public void infoCDDetail(int cdId) {
        Map<String, Object> map = new HashMap();
        map.put("cdId", cdId);
        // RetryWithDelay(2, 1) resubscribes after a failure up to two more times, one second
        // apart. The upstream subscribeOn(io) keeps the request itself on IO, and observeOn moves
        // results, errors and the doFinally hideLoading onto the main thread.
        mModel.infoCDDetail(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaItemEntity>>(mErrorHandler) {
                    // Reached once the retries are spent. Any failure, network or parsing,
                    // replaces the subscriber's default handling and shows the view's empty state
                    // with an empty message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaItemEntity> result) {
                        if (result.isSuccState()) {
                            if (result.getData() != null) {
                                mRootView.handleCDDetailInfo(result.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Marks album targetId as a favourite, using targetType Constant.TARGETTYPE_CD. The response
     * body is not read, only its success state; a successful state re-requests the detail so the
     * view picks up the change, and an unsuccessful one shows nothing.
     */
    public void favorCreate(int targetId) {
        Map<String, Object> map = new HashMap();
        map.put("targetId", targetId);
        map.put("targetType", Constant.TARGETTYPE_CD);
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
                            infoCDDetail(targetId);
                        }
                    }
                });
    }

    /**
     * Mirrors favorCreate against the model's favorDelete with the same two fields. A successful
     * state reloads the detail through infoCDDetail(targetId), and an unsuccessful state leaves
     * the screen as it is.
     */
    public void favorDelete(int targetId) {
        Map<String, Object> map = new HashMap();
        map.put("targetId", targetId);
        map.put("targetType", Constant.TARGETTYPE_CD);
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
                            infoCDDetail(targetId);
                        }
                    }
                });
    }

    /**
     * Fetches the album's comments in one request, asking for page index 0 with a pageCount of
     * 9999 instead of paging. targetId is a long here, while the detail and favourite methods take
     * an int.
     */
    public void getCommentList(long targetId) {
        Map<String, Object> map = new HashMap();
        map.put("pageCount", 9999);
        map.put("pageIndex", 0);
        map.put("targetId", targetId);
        map.put("targetType", Constant.TARGETTYPE_CD);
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
     * Posts content as a comment on the album behind mediaItem. mediaItem must be non-null,
     * because its id is read while the map is built, before any request is made.
     */
    public void commentCreate(CDMediaItemEntity mediaItem, String content) {
        Map<String, Object> map = new HashMap();
        map.put("content", content);
        map.put("contentExtras", "");
        map.put("targetId", mediaItem.getId());
        map.put("targetType", Constant.TARGETTYPE_CD);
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
                        // handleCommentCreate runs only on success, but the server's message is
                        // shown in both cases, so a rejected comment still reaches the user as
                        // text.
                        if (result.isSuccState()) {
                            mRootView.handleCommentCreate(result);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Removes a like from targetId. Unlike the methods above, the target type comes from the
     * caller rather than a constant. On success the caller's entity is edited in place and passed
     * back to the view, and the message is shown either way.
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
                            // Flips the flag rather than clearing it: 1 becomes 0, while 0 or any
                            // negative value becomes 1.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            // The count drops by one from whatever it holds; for example, 5
                            // becomes 4.
                            entity.setZanCount(entity.getZanCount() - 1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Adds a like. A successful state runs the same in-place flag flip as zanDelete, passes the
     * entity to handleOperateZan, and then raises its count by one; for example, 5 becomes 6.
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
