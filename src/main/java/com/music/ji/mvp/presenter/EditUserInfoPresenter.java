/*
 * Fetches the user info shown by a fragment-scoped view and sends field updates back through the
 * model. Both requests run on the io scheduler with up to two retries one second apart, and
 * deliver on the Android main thread. On failure, the view's no-data state is shown in place of
 * the error handler's default path. A successful read goes to handleUserInfo. onDestroy clears the
 * injected references and unregisters from EventBus when useEventBus() returns true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.EditUserInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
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
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.Model, EditUserInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public EditUserInfoPresenter(EditUserInfoContract.Model model, EditUserInfoContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void myInfo() {
        Map<String, Object> map = new HashMap<>();
        // The map stays empty, so the model call gets no parameters from this method.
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
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasUserEntity> result) {
                        // Data reaches the view only when the success flag is set and the data is
                        // non-null.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleUserInfo(result.getData());
                        }
                    }

                });

    }

    /**
     * Wraps a single pair in a new map and delegates. For example, key k with value v becomes the
     * map {k=v}, so only that one field is sent.
     */
    public void updateUserInfo(String key,Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key,value);
        updateUserInfo(map);
    }

    /**
     * The map is sent as given. A failed update is sent again up to twice, one second apart,
     * before onError runs.
     */
    public void updateUserInfo(Map<String, Object> map) {
        mModel.updateUserInfo(map)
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
                        // Update failures are reported through the same no-data state that myInfo
                        // uses.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult blank) {
                        // On success the result's data is read, but no view callback follows; the
                        // view sees only hideLoading.
                        if (blank.isSuccState()) {
                            blank.getData();
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
        {
            EventBus.getDefault().unregister(this);//必须存在
        }
    }
}
