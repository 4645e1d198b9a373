/*
 * Drives a nearby feed of circle moments and the actions on each moment: paging by stored
 * location, commenting, following or unfollowing the author, and liking or unliking. Each method
 * builds a request map, calls the matching model method and runs it through the same chain, which
 * uses an IO thread, two retries, main-thread delivery and a lifecycle binding. Every action
 * updates the CircleMomentsEntity it was given in place before handing it to the view. The view's
 * item and this presenter therefore work on the same object. An error in any call ends in the
 * view's no-data state.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.CircleDistanceContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.DataHelper;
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
public class CircleDistancePresenter extends BasePresenter<CircleDistanceContract.Model, CircleDistanceContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;

    @Inject
    public CircleDistancePresenter(CircleDistanceContract.Model model, CircleDistanceContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;

        if (useEventBus())
            EventBus.getDefault().unregister(this);

    }

    /**
     * pageIndex is forwarded unchanged, and the page size is fixed at 15, so page n covers items
     * 15·n onward in whatever indexing the server uses.
     */
    public void getListByDistance(int pageIndex) {
        Map<String, Object> joPage = new HashMap<>();
        joPage.put("pageIndex", pageIndex);
        joPage.put("pageCount", 15);
        // Coordinates are sent as the strings stored under "lat" and "lng", not as parsed numbers.
        // If nothing is stored, both fall back to "0".
        joPage.put("latitude", DataHelper.getStringSF(mApplication, "lat", "0"));
        joPage.put("longitude", DataHelper.getStringSF(mApplication, "lng", "0"));

        // The first subscribeOn places the request on the IO scheduler. The retry re-runs it up to
        // twice, one second apart. doFinally clears the loading indicator on every outcome,
        // including disposal when the view's lifecycle ends.
        mModel.getListByDistance(joPage)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<CircleMomentsListEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleMomentsListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleMomentsListEntity> result) {

                        // A reply that is unsuccessful or has no data reaches the view only
                        // through hideLoading; neither the list nor the no-data state is shown.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleCircleList(result.getData());
                        }

                    }
                });
    }

    /**
     * The comment is addressed by circleId as targetId, with the caller-supplied type as
     * targetType. entity is only touched once the server reports success.
     */
    public void commentCreate(int circleId, int type,String sendText,CircleMomentsEntity entity) {
        Map<String, Object> joBody = new HashMap<>();
        joBody.put("content", sendText);
        joBody.put("targetId",circleId);
        joBody.put("targetType",type);

        mModel.commentCreate(joBody)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()){
                            // On success the count is raised locally by one, for example 4 becomes
                            // 5, so the view can redraw the item without fetching it again.
                            entity.setCommentCount(entity.getCommentCount()+1);
                            mRootView.handleCommentCreate(result);
                        }
                        // The server message is shown whether or not the call succeeded, so a
                        // rejected comment still shows its reason.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * targetType is always the user constant here, so the follow is aimed at the author's account
     * and not at the moment itself.
     */
    public void createFocus(int userId, CircleMomentsEntity entity) {
        Map<String, Object> joBody = new HashMap<>();
        joBody.put("targetType", Constant.TARGETTYPE_USER);
        joBody.put("targetId", userId);

        mModel.createFocus(joBody)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<FocusChangeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            // Both follow flags are copied from the server's reply instead of
                            // being flipped locally, so the entity shows the follow state the
                            // server actually holds.
                            FocusChangeEntity focusChangeEntity = result.getData();
                            entity.getUser().setFocusedFlag(focusChangeEntity.getFocusedFlag());
                            entity.getUser().setFocusingFlag(focusChangeEntity.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Sends the same body as createFocus; only the model call differs. The reply is applied the
     * same way, with the server's flags overwriting the author's.
     */
    public void deleteFocus(int userId, CircleMomentsEntity entity) {

        Map<String, Object> joBody = new HashMap<>();
        joBody.put("targetType", Constant.TARGETTYPE_USER);
        joBody.put("targetId", userId);

        mModel.deleteFocus(joBody)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<FocusChangeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            FocusChangeEntity focusChangeEntity = result.getData();
                            entity.getUser().setFocusedFlag(focusChangeEntity.getFocusedFlag());
                            entity.getUser().setFocusingFlag(focusChangeEntity.getFocusingFlag());
                            mRootView.handleOperateFocus(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * On success zanFlag is toggled: any positive value becomes 0, and 0 or less becomes 1. The
     * count then rises by one, so flag 0 with count 7 becomes flag 1 with count 8.
     */
    public void zanCreate(int circleId, int type, CircleMomentsEntity entity) {
        Map<String, Object> joBody = new HashMap<>();
        joBody.put("targetId", circleId);
        joBody.put("targetType", type);

        mModel.zanCreate(joBody)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult>bindToLifecycle(mRootView))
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
                            } else
                                entity.setZanFlag(1);
                            entity.setZanCount(entity.getZanCount()+1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Uses the same toggle as zanCreate, but the count falls by one, so flag 1 with count 8
     * becomes flag 0 with count 7. The count is not clamped, and a count of 0 becomes -1.
     */
    public void zanDelete(int circleId, int type,CircleMomentsEntity entity) {
        Map<String, Object> joBody = new HashMap<>();
        joBody.put("targetId", circleId);
        joBody.put("targetType", type);

        mModel.zanDelete(joBody)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult>bindToLifecycle(mRootView))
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
                            } else
                                entity.setZanFlag(1);
                            entity.setZanCount(entity.getZanCount()-1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

}
