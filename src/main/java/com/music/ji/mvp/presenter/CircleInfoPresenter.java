/*
 * Presenter for a single circle's screen that sends requests through CircleInfoContract.Model and
 * reports results to CircleInfoContract.View. Each public method puts its parameters into a
 * string-keyed map, hands the map to the model, and runs the returned stream through the same
 * chain: network work on the io scheduler, retries, results on the main thread, hideLoading on
 * completion, and a subscription tied to the view's lifecycle. Pinning a moment and removing the
 * admin both reload the circle through getCircleInfo on success. Like, comment and focus calls
 * update the passed entity in place before handing it back to the view.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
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
public class CircleInfoPresenter extends BasePresenter<CircleInfoContract.Model, CircleInfoContract.View> {
    private String sign;
    /**
     * Passed to every ErrorHandleSubscriber created below and cleared in onDestroy, so requests
     * should be started only while the presenter is alive.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CircleInfoPresenter(CircleInfoContract.Model model, CircleInfoContract.View rootView, RxErrorHandler handler, Application application, AppManager appmanager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appmanager;
    }
    /**
     * Drops the held references and unregisters from the default EventBus only when useEventBus()
     * reports true, so the unregister call mirrors whatever registration that flag controls.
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
     * Only momentId is sent to the server; circleId is kept for the success callback, which
     * refetches the circle so the view redraws with the new pinned moment rather than patching
     * local state.
     */
    public void setTopMoment(int id,int circleId){
        Map<String,Object> map=new HashMap<>();
        map.put("momentId",id);
        // The first subscribeOn puts the model call on the io scheduler; the later
        // subscribeOn(mainThread) governs only where doOnSubscribe runs. RetryWithDelay(2, 1)
        // resubscribes up to twice, one second apart, before the error reaches the subscriber.
        // doFinally hides the loading indicator on success, error or disposal alike.
        mModel.setTopMoment(map)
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
                    public void onNext(BaseResult result) {
                        // A result that does not report success is dropped silently; only
                        // hideLoading from doFinally reaches the view.
                        if (result.isSuccState()) {
                            getCircleInfo(circleId);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError without calling super means the RxErrorHandler never
                        // sees the failure here; the view only gets showNoData with an empty
                        // string, and the same holds for every request in this class.
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * The circle's id is both the request key and the id reloaded afterwards, so a successful
     * removal is shown by refreshing the whole circle through getCircleInfo.
     */
    public void deleteAdmin(int circleId){
        Map<String,Object> map=new HashMap<>();
        map.put("circleId",circleId);
        mModel.deleteAdmin(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            getCircleInfo(circleId);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * sortType, pageIndex and circleId go to the server unchanged; paging and sort order are left
     * to the caller and the backend.
     */
    public void getMomentList(int sortType,int pageIndex,int circleId){
        Map<String,Object> map=new HashMap<>();
        map.put("sortType",sortType);
        map.put("pageIndex",pageIndex);
        map.put("circleId",circleId);
        mModel.getMomentList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<CircleMomentsListEntity> result) {
                        if (result.isSuccState()) {
                            // Success with no data body is treated like a non-success result, so
                            // handleMomentList never receives null.
                            if(result.getData()!=null){
                                mRootView.handleMomentList(result.getData());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * The position argument is sent as targetType, not as a list index, and momentId as targetId.
     */
    public void commentCreate(int momentId,int position,String content,CircleMomentsEntity entity){
        Map<String,Object> map=new HashMap<>();
        map.put("content",content);
        map.put("targetId",momentId);
        map.put("targetType",position);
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // The comment count is bumped on the caller's own entity object, so
                            // the view sees the new count without a list reload; for example 3
                            // becomes 4.
                            entity.setCommentCount(entity.getCommentCount()+1);
                            mRootView.handleCommentCreate(result);
                        }
                        // The server message is shown whether or not the request succeeded, so
                        // failures marked by the server still produce user feedback.
                        mRootView.showMessage(result.getMessage());
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }

    /**
     * Sends the same targetId and targetType keys as commentCreate; on success the like flag is
     * flipped and the count increased locally instead of being reread from the server.
     */
    public void zanCreate(int momentId,int position,CircleMomentsEntity entity){
        Map<String,Object> map=new HashMap<>();
        map.put("targetId",momentId);
        map.put("targetType",position);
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // Any positive flag counts as liked and becomes 0, and zero or
                            // negative becomes 1; with zanFlag 0 and zanCount 4 the entity ends at
                            // flag 1 and count 5.
                            if(entity.getZanFlag()>0){
                                entity.setZanFlag(0);
                            }else{
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount()+1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * Mirrors zanCreate with the same flag flip, but the count is decremented, so flag 1 and count
     * 5 become flag 0 and count 4.
     */
    public void zanDelete(int momentId,int position,CircleMomentsEntity entity){
        Map<String,Object> map=new HashMap<>();
        map.put("targetId",momentId);
        map.put("targetType",position);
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            if(entity.getZanFlag()>0){
                                entity.setZanFlag(0);
                            }else{
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount()-1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * Follows a user with targetType TARGETTYPE_USER; the response body is ignored and the
     * unchanged entity is handed back, so the view must work out the new follow state itself.
     */
    public void createFocus(int userId,CircleMomentsEntity entity){
        Map<String,Object> map=new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId",userId);
        mModel.createFocus(map)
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
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * Unfollows a user through the model's deleteFocus; as in createFocus for a moment, the
     * FocusChangeEntity in the response is not read and the entity goes back untouched.
     */
    public void deleteFocus(int userId,CircleMomentsEntity entity){
        Map<String,Object> map=new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_USER);
        map.put("targetId",userId);
        mModel.deleteFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * 创建关注
     */
    public void createFocus(int userId,CircleEntity entity){
        // The userId parameter is sent as targetId with targetType TARGETTYPE_CIRCLE, so here it
        // carries the circle's id.
        Map<String,Object> map=new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_CIRCLE);
        map.put("targetId",userId);
        mModel.createFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            FocusChangeEntity changeEntity=result.getData();
                            // Unlike the user variants, the focus flag comes from the server's
                            // focusingFlag, so the entity reflects server state; a successful
                            // result with no data body would throw here.
                            entity.setFocusFlag(changeEntity.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }

    /**
     * 取消关注
     */
    public void deleteFocus(int userId,CircleEntity entity){
        // Uses the same handling as the circle createFocus: the circle's follow flag is
        // overwritten with the server's focusingFlag instead of being cleared locally, and the
        // same null-data concern applies.
        Map<String,Object> map=new HashMap<>();
        map.put("targetType", Constant.TARGETTYPE_CIRCLE);
        map.put("targetId",userId);
        mModel.deleteFocus(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            FocusChangeEntity changeEntity=result.getData();
                            entity.setFocusFlag(changeEntity.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
    /**
     * Called by the view and internally after setTopMoment and deleteAdmin succeed; each call
     * issues a fresh request.
     */
    public void getCircleInfo(int circleId){
        Map<String,Object> map=new HashMap<>();
        map.put("circleId",circleId);
        mModel.getCircleInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<CircleEntity> result) {
                        if (result.isSuccState()) {
                            // Unlike getMomentList, data is passed on without a null check, so
                            // handleCircleInfo may receive null on a successful but empty
                            // response.
                            mRootView.handleCircleInfo(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }
                });
    }
}
