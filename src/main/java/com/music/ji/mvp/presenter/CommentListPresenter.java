/*
 * Drives the comment screen by turning user actions into requests on the contract's model and
 * reporting the results back to the view. The actions are loading a page of comments, posting,
 * deleting, liking and unliking. Every method follows the same pipeline: build a parameter map,
 * run the model call on the io scheduler with up to two delayed retries, deliver on the main
 * thread, hide the loading indicator when the stream ends, and handle the outcome in an
 * ErrorHandleSubscriber. Every failure routes to the view's no-data state. The posting and liking
 * methods also show the server's message whether or not the request succeeded, and the like
 * methods change the passed CommentEntity in place.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CommentListContract;
import com.music.ji.mvp.model.entity.BaseResult;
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

@FragmentScope
public class CommentListPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View> {

    /**
     * Handed to every ErrorHandleSubscriber this presenter creates, and cleared in onDestroy, so a
     * request started after teardown would pass null to its subscriber.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;


    @Inject
    public CommentListPresenter(CommentListContract.Model model, CommentListContract.View rootView, RxErrorHandler handler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the injected references and unregisters from the default EventBus only when
     * useEventBus() reports true; the model and view held by the base class are left as they are
     * here.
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
     * 获取评论列表
     */
    public void getCommentList(long targetId, int type, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        // The page size is fixed at 9999, so callers choose only which page to fetch.
        params.put("pageCount", 9999);
        params.put("pageIndex", pageIndex);
        params.put("targetId", targetId);
        params.put("targetType", type);
        // The subscribeOn(io) nearest the source decides where the request runs; the later
        // subscribeOn(mainThread) only affects the empty doOnSubscribe. RetryWithDelay(2, 1)
        // resubscribes up to twice, one second apart, before an error reaches onError.
        mModel.getCommentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CommentListEntity>>(mErrorHandler) {
                    // A failure that outlasts the retries puts the view in its no-data state, and
                    // handleCommentList is not called.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CommentListEntity> entity) {
                        // A response that is not successful, or that carries no data, is dropped:
                        // neither handleCommentList nor showNoData runs.
                        if (entity.isSuccState() && entity.getData() != null) {
                            mRootView.handleCommentList(entity.getData());
                        }
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(long commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        mModel.deleteComment(params)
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
                        // A successful delete is reported through handleCommentCreate, the same
                        // callback used after posting; unlike commentCreate, no server message is
                        // shown here.
                        if (entity.isSuccState()) {
                            mRootView.handleCommentCreate(entity);
                        }
                    }
                });
    }

    /**
     * 评论
     */
    public void commentCreate(long targetId, int type, String content, String contentExtras) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("targetId", targetId);
        params.put("targetType", type);
        params.put("contentExtras", contentExtras);
        mModel.commentCreate(params)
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
                            mRootView.handleCommentCreate(entity);
                        }
                        // Runs after every response, successful or not, so a rejected comment
                        // still surfaces the server's message.
                        mRootView.showMessage(entity.getMessage());
                    }
                });
    }

    /**
     * 点赞
     */
    public void zanCreate(int targetId, int type, CommentEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", type);
        mModel.zanCreate(params)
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
                        // On success the flag is toggled rather than set: any positive flag
                        // becomes 0 and anything else becomes 1. The view is notified before
                        // zanCount is incremented. Starting from flag 0 and count 5,
                        // handleOperateZan runs while the object holds flag 1 and count 5, and the
                        // same object holds 6 afterwards.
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

    /**
     * 取消点赞
     */
    public void zanDelete(int targetId, int type, CommentEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", type);
        mModel.zanDelete(params)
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
                        // Uses the same toggle as zanCreate, but here the count drops before the
                        // view is notified. Flag 1 and count 6 become flag 0 and count 5, and
                        // handleOperateZan sees both changes.
                        if (result.isSuccState()) {
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount() - 1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }
}
