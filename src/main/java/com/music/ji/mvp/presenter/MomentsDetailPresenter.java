/*
 * Drives a moment detail screen: it loads one moment and its comments, posts comments, toggles
 * likes and follows or unfollows the moment's author. Each public method builds a parameter map,
 * hands it to the matching model call and runs the same Rx chain: the request runs on the io
 * scheduler, is retried twice one second apart, is observed on the main thread, hides loading when
 * the stream ends, and is tied to the view's lifecycle. Successful replies reach the view through
 * its handle callbacks. Any error left after the retries switches the view to its no-data state
 * instead.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.MomentsDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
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
public class MomentsDetailPresenter extends BasePresenter<MomentsDetailContract.Model, MomentsDetailContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber built below, and cleared in onDestroy together with
     * the other injected helpers.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private String sign;

    /**
     * Dagger supplies the fragment-scoped model and view. The request methods reach them through
     * the base class as mModel and mRootView.
     */
    @Inject
    public MomentsDetailPresenter(MomentsDetailContract.Model model, MomentsDetailContract.View rootView,
                                  RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    /**
     * Drops the injected helpers. The event bus unregister runs only when useEventBus() returns
     * true.
     */
    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);//从事件总线注销
    }

    /**
     * Requests one moment by id under the key momentId. The view gets the entity only when the
     * reply is marked successful and carries data; a successful reply with null data changes
     * nothing beyond hiding the loading indicator.
     */
    public void momentInfo(int targetId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("momentId", targetId);

        // The first subscribeOn(io) is the one nearest the source, so the request runs on io. The
        // later subscribeOn(mainThread) only decides where subscription starts, which is where the
        // empty doOnSubscribe hook runs. Each retry resubscribes to the source, so retries also
        // run on io.
        mModel.momentInfo(maps)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overrides the subscriber's error path without calling super, so the
                        // RxErrorHandler is not reached. After the retries are used up, the view
                        // just shows its no-data state with an empty message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleMomentsEntity> entity) {
                        if (entity.isSuccState() && entity.getData() != null) {
                            mRootView.handleMomentInfo(entity.getData());
                        }
                    }
                });

    }

    //获取评论
    public void getCommentList(int targetId, int targetType, int pager) {
        // Requests page number pager with a page size of 9999, so one page can hold up to 9999
        // comments. targetId and targetType select which item's comments are loaded.
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 9999);
        params.put("pageIndex", pager);
        params.put("targetId", targetId);
        params.put("targetType", targetType);

        mModel.getCommentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult<CommentListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CommentListEntity> entity) {
                        if (entity.isSuccState() && entity.getData() != null) {
                            mRootView.handleCommentList(entity.getData());
                        }
                    }
                });

    }


    //添加评论
    public void commentCreate(int momentId, int targetType, String content) {
        // Posts content against the moment, sent under the key targetId.
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("targetId", momentId);
        params.put("targetType", targetType);

        mModel.commentCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult entity) {
                        // handleCommentCreate runs only on success, but the server message is
                        // shown in both cases, so a rejected comment still surfaces its reason.
                        if (entity.isSuccState()) {
                            mRootView.handleCommentCreate(entity);
                        }
                        mRootView.showMessage(entity.getMessage());
                    }
                });

    }


    /**
     * 操作点赞
     */
    public void zanCreate(int targetId,int targetType, CommentEntity entity) {
        // Sends the like request and, on success, updates the passed comment locally instead of
        // reloading the list. The view receives the same mutated entity object.
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType",targetType);
        mModel.zanCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // Any positive flag counts as liked, so the direction of the toggle
                            // comes from the entity's current state. For example, flag 0 with
                            // count 5 becomes flag 1 with count 6, and flag 1 with count 6 becomes
                            // flag 0 with count 5.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                                entity.setZanCount(entity.getZanCount() - 1);
                            } else {
                                entity.setZanFlag(1);
                                entity.setZanCount(entity.getZanCount() + 1);
                            }
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });

    }

    /**
     * 删除点赞
     */
    public void zanDelete(int targetId, int targetType, CommentEntity entity) {
        // Calls the model's zanDelete with the same two parameters as zanCreate.
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.zanDelete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // The success branch is identical to zanCreate's, so the local
                            // counters move according to the entity's current zanFlag, not
                            // according to which method was called.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                                entity.setZanCount(entity.getZanCount() - 1);
                            } else {
                                entity.setZanFlag(1);
                                entity.setZanCount(entity.getZanCount() + 1);
                            }
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });

    }

    //关注
    // 通过userId创建粉丝
    public void createFocus(int fanUserId, CircleMomentsEntity entity) {
        // Follows a user: targetType is fixed to the user constant and targetId is the user id
        // passed in. Unlike the comment and like calls, no server message is shown here.
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", fanUserId);
        mModel.createFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> baseResult) {
                        if (baseResult.isSuccState()) {
                            FocusChangeEntity data = baseResult.getData();
                            // Both relationship flags are overwritten with the values the server
                            // returns, so the view shows the state the server reports rather than
                            // a locally guessed one.
                            entity.getUser().setFocusedFlag(data.getFocusedFlag());
                            entity.getUser().setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                });

    }

    /**
     * Unfollows through the model's deleteFocus with the same parameters as createFocus. The reply
     * is applied exactly as in createFocus, copying both flags from the server onto the entity's
     * user before the view is told.
     */
    public void deleteFocus(int fanUserId, CircleMomentsEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", fanUserId);
        mModel.deleteFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                //请在对应的生命周期绑定,以避免 View 已经不可见,而访问协程还在进行,导致的潜在 Crash,或者内存泄露
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> baseResult) {
                        if (baseResult.isSuccState()) {
                            FocusChangeEntity data = baseResult.getData();
                            entity.getUser().setFocusedFlag(data.getFocusedFlag());
                            entity.getUser().setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                });

    }

}
