/*
 * Drives a fragment's new-song screen: banner and media lists are fetched for a style, and
 * comments and likes are posted for a MediasEntity. Every method builds a parameter map, calls the
 * matching model method on an io thread with two delayed retries, and handles the response on the
 * main thread through an ErrorHandleSubscriber built from the injected handler. Errors show the
 * view's no-data state, and loading is hidden on every outcome. The comment and like methods
 * change the passed entity in place on success before handing it to the view, and each of their
 * responses shows the server message.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareNewSongContract;
import com.music.ji.mvp.model.entity.BannerEntity;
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class SquareNewSongPresenter extends BasePresenter<SquareNewSongContract.Model, SquareNewSongContract.View> {
    /**
     * Used to build each method's subscriber and set to null in onDestroy, so requests must be
     * made before onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SquareNewSongPresenter(SquareNewSongContract.Model model, SquareNewSongContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        // Model and view go to BasePresenter, which exposes them as mModel and mRootView to every
        // request method.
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
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * For example, getBannerList(2, 1) sends {styleId=2, type=1}.
     */
    public void getBannerList(int styleId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("styleId", styleId);
        map.put("type", type);
        // RetryWithDelay(2, 1) gives at most three attempts, one second apart, before onError.
        mModel.getBannerList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    // hideLoading runs after success, error or disposal, because it sits in
                    // doFinally.
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<BannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // On failure after the retries, the view shows its no-data state, the same
                        // empty state the media list request uses.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<BannerEntity>> entity) {
                        // Only the success flag is checked, so handleBannerList may receive null
                        // data.
                        if (entity.isSuccState()) {
                            mRootView.handleBannerList(entity.getData());
                        }
                    }
                });
    }

    /**
     * For example, getMedialList(2, 1, 0) sends {styleId=2, pageIndex=1, type=0, pageCount=9999};
     * the page size stays 9999 for every page.
     */
    public void getMedialList(int styleId, int pageIndex, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("styleId", styleId);
        map.put("pageIndex", pageIndex);
        map.put("type", type);
        map.put("pageCount", 9999);
        mModel.getMedialList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> entity) {
                        if (entity.isSuccState() && entity.getData() != null) {
                            // The requested pageIndex is passed back so the view knows which page
                            // this list answers.
                            mRootView.handleMediaList(entity.getData(), pageIndex);
                        }
                    }
                });
    }


    /**
     * 评论
     */
    public void commentCreate(long targetId, int targetType, String content,MediasEntity data) {
        // Sends content, targetId and targetType; data is only used to update its comment count
        // once the server reports success.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("targetId", targetId);
        map.put("targetType", targetType);
        mModel.commentCreate(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A failed comment also switches the view to its no-data state, and no
                        // message is shown because onNext never runs.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult entity) {
                        if (entity.isSuccState()) {
                            // Runs on the main thread, since observeOn precedes the subscriber.
                            // With a count of 4, the entity shows 5 before handleCommentCreate is
                            // called.
                            data.setCommentCount(data.getCommentCount() + 1);
                            mRootView.handleCommentCreate(entity);
                        }
                        // Called for every response, so the server's message appears for accepted
                        // and refused comments alike.
                        mRootView.showMessage(entity.getMessage());
                    }
                });
    }


    /**
     * 点赞
     */
    public void zanCreate(long targetId, int targetType, MediasEntity entity) {
        // Sends only targetId and targetType; entity is the object whose like state is updated on
        // success.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("targetType", targetType);
        mModel.zanCreate(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A failed like leaves entity unchanged and shows the no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccState()) {
                            // A flag above 0 becomes 0 and anything else becomes 1, so a flag of 0
                            // with a count of 10 ends as flag 1 and count 11.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount() + 1);
                            // The same entity object, now changed, is handed to the view.
                            mRootView.handleOperateZan(entity);
                        }
                        // Shown whether or not the server accepted the like.
                        mRootView.showMessage(baseResult.getMessage());
                    }
                });
    }


    /**
     * 删除赞
     *
     * @param targetId   目标id(赞对象id）
     * @param targetType 赞对象类型
     */
    public void zanDelete(long targetId, int targetType, MediasEntity entity) {
        // Same parameters as zanCreate; only the response handling differs, by lowering the count.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("targetType", targetType);
        mModel.zanDelete(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                //在进行map,flatmap等转换操作时，已离开了主线程,此时想回到主线程,可以用.observerOn(AndroidSchedulers.mainThread())转回主线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏上拉刷新的进度条
                })//停止进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccState()) {
                            // The flag flips the same way as in zanCreate, while the count goes
                            // down: flag 1 and count 11 become flag 0 and count 10.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount() - 1);
                            mRootView.handleOperateZan(entity);
                        }
                        // Shown for accepted and refused requests alike.
                        mRootView.showMessage(baseResult.getMessage());
                    }
                });
    }
}
