/*
 * Loads and changes the data behind the HomeMine view: a message summary, two play-list listings
 * and play-list creation. Each method builds an option map, sends it through the matching model
 * call on the io scheduler with up to two retries, and hands a successful reply to a handle method
 * of the view on the main thread. All four share the same ending: hideLoading in every outcome and
 * showNoData with an empty string on failure. onDestroy releases the collaborators, so no request
 * should start after it.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.HomeMineContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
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
public class HomeMinePresenter extends BasePresenter<HomeMineContract.Model, HomeMineContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HomeMinePresenter(HomeMineContract.Model model, HomeMineContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // A request started after this would give ErrorHandleSubscriber a null handler, and the
        // EventBus is left only when useEventBus() is true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getSummary() {
        Map<String, Object> options = new HashMap<>();
        // The io subscribeOn sits nearest the source, so the request runs there, and the second
        // subscribeOn affects only the empty doOnSubscribe. RetryWithDelay(2, 1) retries twice,
        // one second apart, which gives three tries in all before the error reaches onError.
        mModel.getSummary(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MessageSummaryEntity>>(mErrorHandler) {
                    // Because super is not called, the base error handling is skipped, and every
                    // failure ends in the empty state.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MessageSummaryEntity> obj) {
                        // The summary reaches the view only when the reply is a success and
                        // carries data; anything else leaves only hideLoading.
                        if (obj.isSuccState() && obj.getData() != null) {
                            mRootView.handleSummary(obj.getData());
                        }
                    }
                });
    }


    public void playList(int page) {
        Map<String, Object> options = new HashMap<>();
        // A page size of 9999 lets a single page hold up to 9999 entries, so one call normally
        // returns the whole list. For example, playList(1) sends {pageCount=9999, pageIndex=1,
        // userId=-1}.
        options.put("pageCount", 9999);
        options.put("pageIndex", page);
        // userId is fixed at -1 here, and playFavorList sends the same map without this key.
        options.put("userId", -1);
        mModel.playList(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> obj) {
                        // Null data is skipped, so handlePlayList never receives null.
                        if (obj.isSuccState() && obj.getData() != null) {
                            mRootView.handlePlayList(obj.getData());
                        }
                    }
                });
    }

    /**
     * Same request shape as playList but goes through mModel.playFavorList. Results reach
     * handlePlayFavorList, which shows them without the create row.
     */
    public void playFavorList(int page) {
        Map<String, Object> options = new HashMap<>();
        options.put("pageCount", 9999);
        options.put("pageIndex", page);
        // Only pageCount and pageIndex are sent; page is passed through unchanged, so the caller
        // decides which index is asked for.
        mModel.playFavorList(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> obj) {
                        if (obj.isSuccState() && obj.getData() != null) {
                            mRootView.handlePlayFavorList(obj.getData());
                        }
                    }
                });
    }

    public void createPlayList(String name) {
        // name is put into the map unchecked, so a null or empty name reaches the model as given.
        Map<String, Object> options = new HashMap<>();
        options.put("name", name);
        mModel.createPlayList(options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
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
                    public void onNext(BaseResult obj) {
                        // The view learns of the new list only on success, but the reply's message
                        // is shown either way, so a rejected request still shows its message after
                        // any handleCreatePlayList call.
                        if (obj.isSuccState()) {
                            mRootView.handleCreatePlayList(obj);
                        }
                        mRootView.showMessage(obj.getMessage());
                    }
                });
    }

}
