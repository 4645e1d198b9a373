/*
 * Runs the account-login screen's server calls: password login, WeChat login, and syncing the
 * app's language choice to the server after a successful login. Each public method builds a
 * parameter map, hands it to the model, and consumes the reply on the main thread, where it drives
 * the view. After a password login succeeds, the in-memory language id is compared with the stored
 * LanguageSettingEntity. If they differ, updateSetup pushes the id, and on success setupInfo
 * fetches the settings back and stores them through Constant.setLanguage.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.LoginAccountContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.HToast;
import com.lannovio.lib.utils.RxUtils;
import com.umeng.message.PushAgent;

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
public class LoginAccountPresenter extends BasePresenter<LoginAccountContract.Model, LoginAccountContract.View> {

    private String sign;

    /**
     * Every collaborator comes in through injection; the three non-MVP ones are kept in the fields
     * declared just below so onDestroy can release them.
     */
    @Inject
    public LoginAccountPresenter(LoginAccountContract.Model model, LoginAccountContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Override
    public void onDestroy() {
        // References are dropped so the presenter no longer holds the handler, manager or
        // application once the view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;

        if (useEventBus())    //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the phone number with an MD5 digest of the password, never the plain text, and on
     * success starts the language sync described above.
     */
    public void phonePasswordLogin(String phone,String password) {
        String md5Password = AppUtils.EncoderByMd5(password);
        Map<String, Object> map = new HashMap<>();
        // The push registration id is added as deviceToken only when it is non-empty, so a device
        // without a push id logs in with just phone and password.
        if(!TextUtils.isEmpty(PushAgent.getInstance(App.getApp()).getRegistrationId()))
            map.put("deviceToken",PushAgent.getInstance(App.getApp()).getRegistrationId());

        map.put("phone", phone);
        map.put("password", md5Password);
        // RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, so a failing
        // request is tried three times before onError runs.
        mModel.phonePasswordLogin(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal, so the loading state is always
                    // cleared however the request ends.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError means any failure, including one left after all
                        // retries, ends in the view's empty state with a blank message.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Only a reply flagged successful reaches handleLogin and the language
                        // check; any other reply shows its server message.
                        if (result.isSuccState()) {
                            mRootView.handleLogin(result);
                            LanguageSettingEntity entity = Constant.getLanguage();
                            // Example: with no stored setting and languageId 2, updateSetup(2)
                            // runs; with a stored langType of 1 and languageId 1, nothing runs;
                            // with no stored setting and languageId 0, nothing runs either.
                            if (entity == null && App.getApp().languageId != 0) {
                                updateSetup(App.getApp().languageId);
                            } else if (entity != null && App.getApp().languageId != entity.getLangType())
                                updateSetup(App.getApp().languageId);

                        } else {
                            HToast.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends only langType. A failed reply is ignored silently, and settings are re-read only after
     * the server accepts the change.
     */
    public void updateSetup(int langType) {
        Map<String, Object> map = new HashMap<>();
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
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.isSuccState()) {
                            // Chaining here keeps the local copy from changing before the server
                            // has accepted the new language.
                            setupInfo();
                        }
                    }
                });
    }

    /**
     * Sends an empty map, since the request needs no parameters, and reads back the full
     * LanguageSettingEntity.
     */
    private void setupInfo() {
        HashMap<String, Object> map = new HashMap<>();
        mModel.setupInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult<LanguageSettingEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<LanguageSettingEntity> result) {
                        if (result.isSuccState()) {
                            // The stored entity is what phonePasswordLogin compares against on the
                            // next login, so a later login skips the update when the ids match.
                            Constant.setLanguage(result.getData());
                        }
                    }
                });
    }

    /**
     * Unlike the password flow, this chain is composed with RxUtils.bindToLifecycle, tying the
     * subscription to the view's lifecycle.
     */
    public void wxLogin(String wxCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("wxCode", wxCode);
        mModel.wxLogin(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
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
                        // The reply goes to the view whether or not isSuccState is true, so
                        // handleWxLogin must check the result itself.
                        mRootView.handleWxLogin(result);
                    }
                });
    }
}
