/*
 * Requests circle data and posts comments and likes through the injected model, then pushes the
 * results into a fragment-scoped view. Each request method follows the same shape: build a
 * parameter map, call the matching model method on the io scheduler with retries, deliver on the
 * main thread, hide the loading indicator when the stream ends, and tie the subscription to the
 * view's lifecycle. The comment and like methods change the CircleMomentsEntity the caller passed
 * in before notifying the view, so the caller sees the change through that same object. onDestroy
 * clears the injected references, so requests belong before it.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeCircleContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class HomeCirclePresenter extends BasePresenter<HomeCircleContract.Model, HomeCircleContract.View> {
    /**
     * Passed into every ErrorHandleSubscriber built below. onDestroy sets it to null, so the
     * request methods are meant to be called only while the presenter is alive.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private String sign;

    /**
     * Built by Dagger through the generated factory. Model and view go to the base class, and the
     * methods below reach them as mModel and mRootView.
     */
    @Inject
    public HomeCirclePresenter(HomeCircleContract.Model model, HomeCircleContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the references to the injected handler, app manager and application. It unregisters
     * from the default EventBus only when useEventBus() returns true.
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
     * pageCount is fixed at 9999 whatever the caller passes; only pageIndex varies. A successful
     * result with non-null data goes to handleCircleList as the whole CircleMomentsListEntity. A
     * successful result with null data, or an unsuccessful one, reaches the view only through
     * hideLoading.
     */
    public void getListByFocusCircle(int pageIndex) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageCount", 9999);
        // The subscribeOn(io) nearest the model call decides where the request runs; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step. retryWhen resubscribes after
        // an error up to two more times, one second apart, so onError is reached only once those
        // retries have failed. doFinally runs on completion, error or disposal, so hideLoading is
        // called in every case. No method here calls showLoading itself.
        mModel.getListByFocusCircle(param)
                .subscribeOn(Schedulers.io())
                //失败后重试
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsListEntity>>(mErrorHandler) {
                    // This override replaces the subscriber's default error handling, so the error
                    // does not go to mErrorHandler. The view is only told there is no data, with
                    // an empty message.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleMomentsListEntity> BaseResult) {
                        // Unlike the comment and like methods, the server message is never shown
                        // here, whether or not the state is successful.
                        if (BaseResult.isSuccState()) {
                            if(BaseResult.getData()!=null){
                                mRootView.handleCircleList(BaseResult.getData());
                            }
                        }
                    }
                });
    }

    //我的圈子
    public void getFocusCircle(int pageIndex) {
        // Same request shape as getListByFocusCircle, but the view gets only the list taken out of
        // the CircleListEntity, through handleFocusCircle.
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageCount", 9999);
        mModel.getFocusCircle(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleListEntity> BaseResult) {
                        if (BaseResult.isSuccState()) {
                            if(BaseResult.getData()!=null){
                                mRootView.handleFocusCircle(BaseResult.getData().getList());
                            }
                        }
                    }
                });
    }

    //评论添加
    public void commentCreate(int targetId, int targetType,String content,CircleMomentsEntity circleMomentsEntity) {
        // content, targetId and targetType go to the model as given; an empty or null content is
        // passed through unchanged.
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("targetId", targetId);
        param.put("targetType", targetType);

        mModel.commentCreate(param)
                .subscribeOn(Schedulers.io())
                //失败后重试
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult BaseResult) {
                        // On success the caller's entity gets its comment count raised by one
                        // before the view is told, so 4 comments become 5.
                        if (BaseResult.isSuccState()) {
                            circleMomentsEntity.setCommentCount(circleMomentsEntity.getCommentCount()+1);
                            mRootView.handleCommentCreate(BaseResult);
                        }
                        // The server message is shown in both outcomes, so a rejected comment
                        // still gives the user feedback.
                        mRootView.showMessage(BaseResult.getMessage());
                    }
                });
    }

    //点赞
    public void zanCreate(int targetId, int targetType,CircleMomentsEntity circleMomentsEntity) {
        // targetId and targetType name what is liked. circleMomentsEntity is only updated locally,
        // and only after the server reports success.
        Map<String, Object> param = new HashMap<>();
        param.put("targetId", targetId);
        param.put("targetType", targetType);

        mModel.zanCreate(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult BaseResult) {
                        if (BaseResult.isSuccState()) {
                            // The like flag is flipped: any positive value becomes 0, and 0 or a
                            // negative value becomes 1.
                            if(circleMomentsEntity.getZanFlag()>0) {
                                circleMomentsEntity.setZanFlag(0);
                            }else {
                                circleMomentsEntity.setZanFlag(1);
                            }
                            // The count always rises by one here, whichever way the flag moved.
                            // For example, flag 0 with count 7 becomes flag 1 with count 8.
                            circleMomentsEntity.setZanCount(circleMomentsEntity.getZanCount()+1);
                            mRootView.handleOperateZan(circleMomentsEntity);
                        }
                        mRootView.showMessage(BaseResult.getMessage());
                    }
                });
    }

    //取消点赞
    public void zanDelete(int targetId, int targetType,CircleMomentsEntity circleMomentsEntity) {
        // Mirrors zanCreate but calls mModel.zanDelete; the local update differs only in the
        // direction of the count change.
        Map<String, Object> param = new HashMap<>();
        param.put("targetId", targetId);
        param.put("targetType", targetType);

        mModel.zanDelete(param)
                .subscribeOn(Schedulers.io())
                //失败后重试
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult BaseResult) {
                        if (BaseResult.isSuccState()) {
                            if(circleMomentsEntity.getZanFlag()>0) {
                                circleMomentsEntity.setZanFlag(0);
                            }else {
                                circleMomentsEntity.setZanFlag(1);
                            }
                            // The count drops by one, so flag 1 with count 8 becomes flag 0 with
                            // count 7.
                            circleMomentsEntity.setZanCount(circleMomentsEntity.getZanCount()-1);
                            mRootView.handleOperateZan(circleMomentsEntity);
                        }
                        mRootView.showMessage(BaseResult.getMessage());
                    }
                });
    }

}
