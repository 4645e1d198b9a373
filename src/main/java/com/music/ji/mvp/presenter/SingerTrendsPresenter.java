/*
 * Drives a singer's moments feed through four actions: loading a user's moments, posting a
 * comment, and adding or removing a like on a moment. Each method builds a parameter map and runs
 * the matching model call on an IO thread with delayed retries. The result is delivered on the
 * main thread, loading is hidden when the stream ends, and a failure shows the empty state.
 * Successful results go to the view's handle methods. The comment and like calls also show the
 * server's message whether or not the call succeeded. The like calls change the flag on the entity
 * they were given, so the view gets that same object back, altered.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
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
 * With the fragment scope, the methods below all act on one presenter per fragment component.
 */
@FragmentScope
public class SingerTrendsPresenter extends BasePresenter<SingerTrendsContract.Model, SingerTrendsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SingerTrendsPresenter(SingerTrendsContract.Model model, SingerTrendsContract.View rootView, RxErrorHandler errorHandler,
                                 Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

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
     * pageCount is always 9999. Unlike getMedialList, the page index is not handed back, so
     * handleMomentList sees only the data.
     */
    public void getMomentList( int userId,int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount",9999);
        params.put("pageIndex",pageIndex);
        params.put("userId",userId);
        // The request runs on IO because of the first subscribeOn. observeOn moves onNext, onError
        // and the terminal doFinally onto the main thread before any view call.
        mModel.getMomentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsListEntity>>(mErrorHandler) {
                    // This has no call to super. Once the retries are used up, any error ends in
                    // the view's empty state with an empty message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleMomentsListEntity> circleMomentsListEntityBaseResult) {
                        if(circleMomentsListEntityBaseResult.isSuccState()){
                            if(circleMomentsListEntityBaseResult.getData()!=null){
                                mRootView.handleMomentList(circleMomentsListEntityBaseResult.getData());
                            }
                        }
                    }
                });
    }

    /**
     * content, targetId and targetType go to the model unchanged, and this method does no checking
     * of them. The target pair names the item the comment is attached to.
     */
    public void commentCreate(int targetId,int targetType,String content){
        Map<String, Object> params = new HashMap<>();
        params.put("content",content);
        params.put("targetId",targetId);
        params.put("targetType",targetType);
        mModel.commentCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Only a success passes the whole result to handleCommentCreate. The
                        // message is shown below in both cases, so the text of a failed reply
                        // still reaches the user.
                        if(result.isSuccState()){
                                mRootView.handleCommentCreate(result);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * entity is the view's object for the moment being liked. It is changed in place only when the
     * server reports success.
     */
    public void zanCreate(int targetId,int targetType,CircleMomentsEntity entity){
        Map<String, Object> params = new HashMap<>();
        params.put("targetId",targetId);
        params.put("targetType",targetType);
        mModel.zanCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // The flag is flipped rather than set: any positive flag becomes 0, and 0
                        // or a negative flag becomes 1. For example, an entity with flag 0 comes
                        // back to the view with flag 1.
                        if(result.isSuccState()){
                            if(entity.getZanFlag()>0){
                                entity.setZanFlag(0);
                            }else{
                                entity.setZanFlag(1);
                            }
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());

                    }
                });
    }

    /**
     * Sends the same targetId and targetType map as zanCreate, but through the model's delete
     * call. On success the flag is flipped by the same rule, so the new value depends only on the
     * flag the entity held before the call: 1 becomes 0, and 0 becomes 1.
     */
    public void zanDelete(int targetId,int targetType,CircleMomentsEntity entity){
        Map<String, Object> params = new HashMap<>();
        params.put("targetId",targetId);
        params.put("targetType",targetType);
        mModel.zanDelete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if(result.isSuccState()){
                            if(entity.getZanFlag()>0){
                                entity.setZanFlag(0);
                            }else{
                                entity.setZanFlag(1);
                            }
                            mRootView.handleOperateZan(entity);
                        }
                        // This runs after the success branch, whatever the state, so the user sees
                        // the server's message even when the flag was left as it was.
                        mRootView.showMessage(result.getMessage());

                    }
                });
    }

}
