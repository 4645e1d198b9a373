/*
 * Loads circle square data and performs comment, like and follow actions through the injected
 * model for a fragment-scoped view. Each request method builds a parameter map, runs the model
 * call on the io scheduler with retries, delivers on the main thread, hides the loading indicator
 * when the stream ends, and binds the subscription to the view's lifecycle. Comment and like
 * results change counters and flags on the CircleMomentsEntity passed in. Follow results copy
 * flags from the FocusChangeEntity response onto either a moment's user or a CircleEntity, and the
 * overload decides which. onDestroy clears the injected references, so requests belong before it.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.HomeCircleSquareContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleSquareEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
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
public class HomeCircleSquarePresenter extends BasePresenter<HomeCircleSquareContract.Model, HomeCircleSquareContract.View> {
    /**
     * Shared by every subscriber created below. It is null after onDestroy, so requests should
     * only start while the presenter is alive.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private String sign;

    /**
     * Dagger supplies every argument. Model and view go to the base class and are reached below as
     * mModel and mRootView.
     */
    @Inject
    public HomeCircleSquarePresenter(HomeCircleSquareContract.Model model, HomeCircleSquareContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Releases the injected references. It unregisters from the default EventBus only when
     * useEventBus() returns true.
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
     * Sends an empty parameter map, so the request takes no input from the caller. A successful
     * result with non-null data goes to handleCircle as one CircleSquareEntity. In any other
     * outcome the view only gets hideLoading.
     */
    public void circle() {
        Map<String, Object> param = new HashMap<>();
        // The io scheduler nearest the model call runs the request, and the later mainThread
        // subscribeOn only affects doOnSubscribe. retryWhen resubscribes up to two more times, one
        // second apart, before an error reaches onError. doFinally hides loading after success,
        // failure or disposal.
        mModel.circle(param)
                .subscribeOn(Schedulers.io())
                //失败后重试
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleSquareEntity>>(mErrorHandler) {
                    // Overriding onError keeps the error from reaching mErrorHandler. The view
                    // just gets showNoData with an empty message, and every request in this class
                    // reacts to errors this way.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleSquareEntity> BaseResult) {
                        if (BaseResult.isSuccState()) {
                            if(BaseResult.getData()!=null){
                                mRootView.handleCircle(BaseResult.getData());
                            }
                        }
                    }
                });
    }

    //评论添加
    public void commentCreate(int targetId, int targetType,String content, CircleMomentsEntity circleMomentsEntity) {
        // The three values go to the model unchanged; nothing here checks that content is
        // non-empty.
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("targetId", targetId);
        param.put("targetType", targetType);

        mModel.commentCreate(param)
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
                        // Only a successful result changes the entity: the comment count goes up
                        // by one, so 12 becomes 13, and then handleCommentCreate receives the raw
                        // result.
                        if (BaseResult.isSuccState()) {
                            circleMomentsEntity.setCommentCount(circleMomentsEntity.getCommentCount()+1);
                            mRootView.handleCommentCreate(BaseResult);
                        }
                        // Runs after the success branch and also on failure, so the server's
                        // message is always shown.
                        mRootView.showMessage(BaseResult.getMessage());
                    }
                });
    }

    //点赞
    public void zanCreate(int targetId, int targetType,CircleMomentsEntity circleMomentsEntity) {
        // The entity is not touched until the server answers with success, so a failed like leaves
        // the flag and count as they were.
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
                            // Flips the like flag: any positive value becomes 0, and 0 or a
                            // negative value becomes 1.
                            if(circleMomentsEntity.getZanFlag()>0) {
                                circleMomentsEntity.setZanFlag(0);
                            }else {
                                circleMomentsEntity.setZanFlag(1);
                            }
                            // The count always goes up by one here, whatever the flag was. For
                            // example, flag 0 with count 3 ends as flag 1 with count 4.
                            circleMomentsEntity.setZanCount(circleMomentsEntity.getZanCount()+1);
                            mRootView.handleOperateZan(circleMomentsEntity);
                        }
                        mRootView.showMessage(BaseResult.getMessage());
                    }
                });
    }

    //取消点赞
    public void zanDelete(int targetId, int targetType,CircleMomentsEntity circleMomentsEntity) {
        // Same steps as zanCreate, sent through mModel.zanDelete.
        Map<String, Object> param = new HashMap<>();
        param.put("targetId", targetId);
        param.put("targetType", targetType);

        mModel.zanDelete(param)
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
                            // The flag flips exactly as in zanCreate; only the count direction
                            // differs.
                            if(circleMomentsEntity.getZanFlag()>0) {
                                circleMomentsEntity.setZanFlag(0);
                            }else {
                                circleMomentsEntity.setZanFlag(1);
                            }
                            // The count goes down by one, so flag 1 with count 4 ends as flag 0
                            // with count 3.
                            circleMomentsEntity.setZanCount(circleMomentsEntity.getZanCount()-1);
                            mRootView.handleOperateZan(circleMomentsEntity);
                        }
                        mRootView.showMessage(BaseResult.getMessage());
                    }
                });
    }

    //添加收藏(用户)
    public void createFocus(int userId, CircleMomentsEntity entity) {
        // Sends the user target type with the given id. Java picks this overload over the
        // CircleEntity one at compile time from the static type of the second argument, and that
        // choice also fixes targetType.
        Map<String, Object> param = new HashMap<>();
        param.put("targetType", Constant.TARGETTYPE_USER);
        param.put("targetId", userId);
        mModel.createFocus(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> BaseResult) {
                        // On success both follow flags on the moment's user are overwritten with
                        // the server's values rather than toggled locally, so the view shows what
                        // the server reports. No message is shown in either outcome.
                        if (BaseResult.isSuccState()) {
                            FocusChangeEntity data = BaseResult.getData();
                            entity.getUser().setFocusedFlag(data.getFocusedFlag());
                            entity.getUser().setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                });
    }
    //删除收藏(用户)
    public void deleteFocus(int userId,  CircleMomentsEntity entity) {
        // Same request as the user createFocus, but through mModel.deleteFocus. The response is
        // applied the same way, copying both flags onto the user.
        Map<String, Object> param = new HashMap<>();
        param.put("targetType", Constant.TARGETTYPE_USER);
        param.put("targetId", userId);
        mModel.deleteFocus(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> BaseResult) {
                        // As in createFocus, the flags come from the response, so this works the
                        // same whatever state the view showed before the tap.
                        if (BaseResult.isSuccState()) {
                            FocusChangeEntity data = BaseResult.getData();
                            entity.getUser().setFocusedFlag(data.getFocusedFlag());
                            entity.getUser().setFocusingFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                });
    }
    //添加收藏(圈子)
    public void createFocus(int userId, CircleEntity entity) {
        // Follows a circle. The value in userId goes out as targetId with the circle target type.
        // The response's focusingFlag is written to the circle's own focusFlag.
        Map<String, Object> param = new HashMap<>();
        param.put("targetType", Constant.TARGETTYPE_CIRCLE);
        param.put("targetId", userId);
        mModel.createFocus(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> BaseResult) {
                        // Only the circle's focusFlag changes, and handleOperateFocus receives the
                        // CircleEntity itself rather than a moment.
                        if (BaseResult.isSuccState()) {
                            FocusChangeEntity data = BaseResult.getData();
                            entity.setFocusFlag(data.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                });
    }

    //删除收藏(圈子)
    public void deleteFocus(int userId, CircleEntity entity) {
        // Unfollows a circle. As in createFocus for a circle, a response flag is written to the
        // circle's own focusFlag, and the user's flags are left alone; here it is focusedFlag.
        Map<String, Object> param = new HashMap<>();
        param.put("targetType", Constant.TARGETTYPE_CIRCLE);
        param.put("targetId", userId);
        mModel.deleteFocus(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    // Errors end the same way as every other request here: showNoData with an
                    // empty string.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> BaseResult) {
                        if (BaseResult.isSuccState()) {
                            FocusChangeEntity data = BaseResult.getData();
                            // For example, if the response reports focusedFlag 0, the circle's
                            // focusFlag becomes 0 whatever value it held before.
                            entity.setFocusFlag(data.getFocusedFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                    }
                });
    }


}
