/*
 * Loads media lists, either for a given userId or without one, and handles commenting on media
 * items and liking or unliking them. Each method builds a HashMap of parameters and calls the
 * matching model method. The result then goes through one chain: retry, main-thread delivery,
 * hiding the loading state, binding to the view's lifecycle, and an ErrorHandleSubscriber that
 * reports to the view. Both list methods send the requested pageIndex back with the data. The
 * comment and like methods change the caller's MediasEntity in place before the view is told.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.CollectMediasContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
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
public class CollectMediasPresenter extends BasePresenter<CollectMediasContract.Model, CollectMediasContract.View> {
    /**
     * This handler is given to every ErrorHandleSubscriber below and is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public CollectMediasPresenter(CollectMediasContract.Model model, CollectMediasContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Requests made after this would give a null handler to ErrorHandleSubscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {   //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 门柜收藏媒体
     *
     * @param userId
     * @param pageIndex
     * @param type
     */
    public void getMedialList(int userId, int pageIndex, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("type", type);
        // A fixed pageCount of 9999 is sent with every list request from this class.
        params.put("pageCount", 9999);
        // RetryWithDelay(2, 1) retries a failed request up to two times, one second apart, before
        // the error reaches the subscriber. Results are observed on the main thread, where the
        // view is updated.
        mModel.getMedialList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on success, on error and on disposal, so the loading state is
                    // always hidden.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    // Overriding onError without super keeps the error away from the injected
                    // RxErrorHandler. The view only shows its no-data state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            // pageIndex is captured from the method argument, so getMedialList(7,
                            // 2, 1) delivers its list together with page 2. Unsuccessful or empty
                            // replies reach the view only as hideLoading.
                            mRootView.handleMediaList(baseResult.getData(), pageIndex);
                        }
                    }
                });
    }

    /**
     * 个人收藏媒体
     *
     * @param pageIndex
     * @param type
     */
    public void getZanMedialList(int pageIndex, int type) {
        // Unlike getMedialList this sends no userId. The rest of the request and the handling of
        // the reply are the same, and both methods feed handleMediaList.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("type", type);
        params.put("pageCount", 9999);
        mModel.getZanMedialList(params)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handleMediaList(baseResult.getData(), pageIndex);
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
     * @param mediaEntity
     */
    public void commentCreate(long targetId, int targetType, String content, MediasEntity mediaEntity) {
        // targetId is a long here, so it is boxed to Long in the parameter map.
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
                            // Only success bumps the count, for example 3 comments become 4. The
                            // server message is shown either way.
                            mediaEntity.setCommentCount(mediaEntity.getCommentCount() + 1);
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
     * @param mediaEntity
     */
    public void zanCreate(long targetId, int targetType, MediasEntity mediaEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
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
                            // The flag is flipped: a positive value becomes 0, and anything else
                            // becomes 1. The count rises by one, so flag 0 with count 5 becomes
                            // flag 1 with count 6.
                            if (mediaEntity.getZanFlag() > 0) {
                                mediaEntity.setZanFlag(0);
                            } else {
                                mediaEntity.setZanFlag(1);
                            }
                            mediaEntity.setZanCount(mediaEntity.getZanCount() + 1);
                            mRootView.handleOperateZan(mediaEntity);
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
     * @param mediaEntity
     */
    public void zanDelete(long targetId, int targetType, MediasEntity mediaEntity) {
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
                            // This is the same flip as in zanCreate, but the count drops by one,
                            // so flag 1 with count 6 becomes flag 0 with count 5. The count is not
                            // checked against zero.
                            if (mediaEntity.getZanFlag() > 0) {
                                mediaEntity.setZanFlag(0);
                            } else {
                                mediaEntity.setZanFlag(1);
                            }
                            mediaEntity.setZanCount(mediaEntity.getZanCount() - 1);
                            mRootView.handleOperateZan(mediaEntity);
                        }
                        mRootView.showMessage(bean.getMessage());
                    }
                });
    }

}
