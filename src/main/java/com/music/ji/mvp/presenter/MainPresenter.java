/*
 * Main-screen presenter that sends one-off server requests through the contract model and hands
 * each result to the view. Each public method builds a parameter map, runs the model's observable
 * on the I/O scheduler with retries, delivers on the Android main thread, hides the view's loading
 * state when the stream ends, and reports failures to the view as an empty no-data state.
 * Responses whose success flag is false are dropped without any view callback. getProvinceList
 * differs: it writes its result into the static Constant.provinceList field instead of calling the
 * view, so readers of that field see the list only after this request has succeeded.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.MainContract;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.AppVersionEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.music.ji.sample.BuildConfig;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * The handler, application and app manager are kept in fields that onDestroy sets to null, so
     * no request method should be called after destruction; each subscriber built below is created
     * with whatever mErrorHandler holds at that moment.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
        // The presenter is unregistered from the default EventBus only when useEventBus() returns
        // true, so a presenter that opts out of the bus is never unregistered.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void myInfo(){
        Map map = new HashMap<>();
        // The first subscribeOn(Schedulers.io()) sits nearest the source, so the network call runs
        // on the I/O scheduler; the later subscribeOn(mainThread) only moves the subscribe calls
        // above it, including the doOnSubscribe hook, onto the main thread. RetryWithDelay(2, 1)
        // resubscribes after a failure up to two more times with a one-second wait, so onError
        // fires only after the third failed attempt. bindToLifecycle ends the stream with the
        // view, and doFinally hides loading on completion, error or disposal.
        mModel.myInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasUserEntity>>(mErrorHandler) {
                    // Overriding onError without calling super keeps the failure away from the
                    // injected RxErrorHandler; the view only gets showNoData with an empty
                    // message, and every request in this class handles errors the same way.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasUserEntity> result) {
                        // A response with a false success flag ends here with no view callback,
                        // and a successful response with null data is skipped by the next check,
                        // so the view is called only with non-null data.
                        if (!result.isSuccState())
                            return;
                        if (result.getData() != null)
                            mRootView.handleMyInfo(result.getData());
                    }
                });
    }

    //设置
    public void setupInfo(){
        Map map = new HashMap<>();
        // Same pipeline as myInfo with an empty parameter map; non-null data from a successful
        // response goes to handleUpInfo.
        mModel.setupInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<LanguageSettingEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<LanguageSettingEntity> result) {
                        if (!result.isSuccState())
                            return;
                        if (result.getData() != null)
                            mRootView.handleUpInfo(result.getData());
                    }
                });
    }

    //获取视频播放授权
    public void getVodPlayAuth(String ratId,boolean isDownLoad){
        Map map = new HashMap<>();
        // The caller's ratId is sent under the key aliyunMediaId; isDownLoad is never sent to the
        // server but is captured by the subscriber and handed back to handleVodPlayAuth with the
        // result, so the view gets the same flag it passed in.
        map.put("aliyunMediaId",ratId);
        mModel.getVodPlayAuth(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliVodEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<AliVodEntity> result) {
                        if (!result.isSuccState())
                            return;
                        if (result.getData() != null)
                            mRootView.handleVodPlayAuth(result.getData(),isDownLoad);
                    }
                });
    }

    public void getProvinceList() {
        Map map = new HashMap<>();
        // The level is sent as an Integer value, not a string.
        map.put("geoLevel", 3);
        mModel.getProvinceList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<ProvinceEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<ProvinceEntity>> result) {
                        if (!result.isSuccState())
                            return;
                        // The cast holds only when the parsed list is an ArrayList; any other List
                        // implementation would throw ClassCastException inside onNext. When the
                        // response fails or has no data, Constant.provinceList keeps whatever
                        // value it held before.
                        if (result.getData() != null)
                            Constant.provinceList = (ArrayList<ProvinceEntity>) result.getData();
                    }
                });
    }

    //获取云信账号信息
    public void getNimInfo() {
        Map map = new HashMap<>();
        // Sends an empty map and passes non-null data from a successful response to handleNimInfo.
        mModel.getNimInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<NimEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<NimEntity> result) {
                        if (!result.isSuccState())
                            return;
                        if (result.getData() != null)
                            mRootView.handleNimInfo(result.getData());
                    }
                });
    }

    //获取审核状态
    public void getUserVerificationList() {
        Map map = new HashMap<>();
        mModel.getUserVerificationList(map)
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
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (!result.isSuccState())
                            return;
                        result.getData();
                    }
                });
    }


    public void checkUpdate() {
        // Exactly one parameter is sent, so the server's answer depends only on the installed
        // version name.
        Map map = new HashMap<>();
        // The server receives the version name of the installed build.
        map.put("appVersion", BuildConfig.VERSION_NAME);
        mModel.checkUpdate(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AppVersionEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<AppVersionEntity> result) {
                        if (!result.isSuccState())
                            return;
                        // The presenter does no version comparison itself; any non-null
                        // AppVersionEntity from a successful response goes straight to
                        // handleCheckUpdate.
                        if (result.getData() != null)
                            mRootView.handleCheckUpdate(result.getData());
                    }
                });
    }

}
