/*
 * Changes the user's language through two chained requests for a fragment view. updateSetup sends
 * the chosen langType, and only when the server reports success does it call setupInfo. setupInfo
 * reloads the user's configuration, stores it through Constant.setLanguage and then tells the view
 * to apply langType. Both requests run on an I/O thread, deliver on the main thread, retry up to
 * twice, hide the loading indicator when they end and show the empty state on error. onDestroy
 * clears the injected handler, application and app manager and unregisters from the event bus when
 * it is used.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.LanguageContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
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
public class LanguagePresenter extends BasePresenter<LanguageContract.Model, LanguageContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public LanguagePresenter(LanguageContract.Model model, LanguageContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * --修改用户系统语言 更新系统配置
     *
     * @param langType 系统语言
     */
    public void updateSetup(final int langType) {
        Map<String, Object> map = new HashMap<>();
        // langType is the only parameter; it is final so the callback can pass it on to setupInfo.
        map.put("langType", langType);
        mModel.updateSetup(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // A failed update stops here, so the stored configuration and the view
                        // keep the previous language.
                        if (result.isSuccState()) {
                            setupInfo(langType);
                        }
                    }
                });
    }

    /**
     * 获取用户系统配置
     */
    private void setupInfo(final int langType) {
        // The configuration request takes no parameters, so the map stays empty.
        HashMap<String, Object> map = new HashMap<>();
        mModel.setupInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading runs at the end of each of the two requests, so after a
                    // successful change it is called twice.
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<LanguageSettingEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<LanguageSettingEntity> result) {
                        if (result.isSuccState()) {
                            // The data is stored before updateLanguage is called, so Constant
                            // already holds the new configuration when the view reacts; getData
                            // goes to setLanguage as returned, null included.
                            Constant.setLanguage(result.getData());
                            mRootView.updateLanguage(langType);
                        }
                    }
                });
    }
}
