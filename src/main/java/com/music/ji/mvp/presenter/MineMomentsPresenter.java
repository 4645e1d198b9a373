/*
 * Backs a moments feed and the actions taken on its items. Several public list methods differ only
 * in the query parameters they put into a map. All of them pass that map to one private
 * getMomentList(Map), which runs the request and sends the list to handleMomentList. Comment, like
 * and follow actions take the CircleMomentsEntity from the screen, change its counters or flags in
 * place once the server reports success, and hand the same object back to the view. Every request
 * shares one RxJava chain: io scheduling, RetryWithDelay, main-thread delivery, loading hidden in
 * doFinally, and showNoData on error.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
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
 * 我的-动态
 */
@FragmentScope
public class MineMomentsPresenter extends BasePresenter<SingerTrendsContract.Model, SingerTrendsContract.View> {
    private String sign;
    /**
     * Passed to every ErrorHandleSubscriber below; it is null after onDestroy, so requests must be
     * made before that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Created by Dagger with SingerTrendsContract's model and view, which the base class exposes
     * as mModel and mRootView.
     */
    @Inject
    public MineMomentsPresenter(SingerTrendsContract.Model model, SingerTrendsContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    /**
     * Clears the injected references and unregisters from EventBus only when useEventBus() is
     * true.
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
     * Delegates with actionMode 0, so the request carries no userVerifiedFlag.
     */
    public void getMomentList(int pageIndex, MediasUserEntity entity) {
        getMomentList(pageIndex, 0, entity);
    }

    /**
     * Builds a sorted listing with a page size of 9999. The logged-in user's id from
     * Constant.getUserData() is added only when isDesc is true. Example: pageIndex 1, sortType 2
     * and isDesc false send only pageCount 9999, pageIndex 1 and sortType 2.
     */
    public void getMomentListHot(int pageIndex, int sortType, boolean isDesc) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 9999);//全部
        params.put("pageIndex", pageIndex);
        if (isDesc) {
            params.put("userId", Constant.getUserData().getId());
        }
        params.put("sortType", sortType);

        getMomentList(params);
    }

    /**
     * Lists the given user's moments and adds userVerifiedFlag only for a positive actionMode.
     * Example: actionMode 2 sends pageCount 9999, pageIndex, userId and userVerifiedFlag 2;
     * actionMode 0 or a negative value leaves the flag out.
     */
    public void getMomentList(int pageIndex, int actionMode, MediasUserEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 9999);//全部
        params.put("pageIndex", pageIndex);
        params.put("userId", entity.getId());
        if (actionMode > 0) {
            params.put("userVerifiedFlag", actionMode);
        }

        getMomentList(params);
    }

    /**
     * Keyword search that sends either userVerifiedFlag or a fixed sortType of 1, never both.
     * Example: actionMode 3 gives keyword plus userVerifiedFlag 3; actionMode 0 gives keyword plus
     * sortType 1.
     */
    public void getMomentListSearch(int pageIndex, int actionMode, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        if (actionMode > 0) {
            params.put("userVerifiedFlag", actionMode);
        } else {
            params.put("sortType", 1);
        }

        getMomentList(params);
    }

    /**
     * Keyword search with a caller-chosen sortType and a page size of 10, unlike the 9999 used by
     * the non-search listings.
     */
    public void getMomentListHotSearch(int pageIndex, int sortType, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 10);
        params.put("pageIndex", pageIndex);
        params.put("keyword", keyword);
        params.put("sortType", sortType);

        getMomentList(params);
    }

    /**
     * Shared sender for every listing above. The list reaches handleMomentList only when the
     * server reports success and the data is non-null; other results just hide loading. Errors
     * that outlast the two retries of RetryWithDelay(2, 1) show the no-data state.
     */
    private void getMomentList(Map<String, Object> params) {
        mModel.getMomentList(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleMomentsListEntity> baseResult) {
                        if (baseResult.isSuccState() && baseResult.getData() != null) {
                            mRootView.handleMomentList(baseResult.getData());
                        }
                    }
                });
    }

    /**
     * 评论
     */
    public void commentCreate(int id, int type, String content, CircleMomentsEntity momentsEntity) {
        // Posts a comment on the target given by id and type. On success the entity's local
        // commentCount rises by one, for example 4 becomes 5, before handleCommentCreate receives
        // the result.
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("targetId", id);
        params.put("targetType", type);

        mModel.commentCreate(params).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccState()) {
                            momentsEntity.setCommentCount(momentsEntity.getCommentCount() + 1);
                            mRootView.handleCommentCreate(baseResult);
                        }
                        // Runs whether or not the state was successful, so the server's message is
                        // shown for failures too.
                        mRootView.showMessage(baseResult.getMessage());
                    }
                });
    }

    /**
     * 点赞
     */
    public void zanCreate(int id, int type, CircleMomentsEntity momentsEntity) {
        // Sends a like. On success the local state flips from what the entity currently holds, not
        // from the response: zanFlag 0 with zanCount 7 becomes flag 1 and count 8, and flag 1 with
        // count 8 becomes flag 0 and count 7.
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", id);
        params.put("targetType", type);

        mModel.zanCreate(params).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccState()) {
                            // Any positive zanFlag counts as liked and is reset to exactly 0.
                            if (momentsEntity.getZanFlag() > 0) {
                                momentsEntity.setZanFlag(0);
                                momentsEntity.setZanCount(momentsEntity.getZanCount() - 1);
                            } else {
                                momentsEntity.setZanFlag(1);
                                momentsEntity.setZanCount(momentsEntity.getZanCount() + 1);
                            }
                            mRootView.handleOperateZan(momentsEntity);
                        }
                        mRootView.showMessage(baseResult.getMessage());
                    }
                });
    }

    /**
     * Sends an unlike request and, on success, applies the same toggle as zanCreate. Example: a
     * liked entity with flag 1 and count 8 becomes flag 0 and count 7. The updated entity is then
     * handed to handleOperateZan.
     */
    public void zanDelete(int id, int type, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", id);
        params.put("targetType", type);

        mModel.zanDelete(params).subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccState()) {
                            if (momentsEntity.getZanFlag() > 0) {
                                momentsEntity.setZanFlag(0);
                                momentsEntity.setZanCount(momentsEntity.getZanCount() - 1);
                            } else {
                                momentsEntity.setZanFlag(1);
                                momentsEntity.setZanCount(momentsEntity.getZanCount() + 1);
                            }
                            mRootView.handleOperateZan(momentsEntity);
                        }
                        mRootView.showMessage(baseResult.getMessage());
                    }
                });
    }

    /**
     * Follows the moment's author by user id. On success the focusedFlag and focusingFlag from the
     * response replace those on momentsEntity.getUser(), so the moment must carry a user. The
     * updated moment then goes to handleOperateFocus.
     */
    public void createFocus(int id, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", id);

        mModel.createFocus(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> baseResult) {
                        if (baseResult.isSuccState()) {
                            FocusChangeEntity data = baseResult.getData();
                            // Follow flags are copied from the response rather than toggled
                            // locally as likes are, so the entity takes the server's values.
                            momentsEntity.getUser().setFocusedFlag(data.getFocusedFlag());
                            momentsEntity.getUser().setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(momentsEntity);
                        }
                    }
                });
    }

    /**
     * Unfollows with the same targetType and targetId as createFocus and updates the moment's user
     * from the response in the same way; only the model endpoint differs.
     */
    public void deleteFocus(int id, CircleMomentsEntity momentsEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", id);

        mModel.deleteFocus(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> baseResult) {
                        if (baseResult.isSuccState()) {
                            FocusChangeEntity data = baseResult.getData();
                            momentsEntity.getUser().setFocusedFlag(data.getFocusedFlag());
                            momentsEntity.getUser().setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(momentsEntity);
                        }
                    }
                });
    }

}
