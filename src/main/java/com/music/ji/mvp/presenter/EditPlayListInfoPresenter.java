/*
 * Loads a playlist's details and the style options for a fragment-scoped view, and saves edits to
 * that playlist. Each public method passes a request map to the model and runs the returned
 * observable on the io scheduler, retrying on failure. Results arrive on the Android main thread,
 * and successful data goes to the matching view callback. Errors that remain after the retries
 * reach an onError override that shows the view's no-data state. onDestroy drops the injected
 * references and unregisters from EventBus when useEventBus() returns true.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.EditPlayListInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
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
public class EditPlayListInfoPresenter extends BasePresenter<EditPlayListInfoContract.Model, EditPlayListInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public EditPlayListInfoPresenter(EditPlayListInfoContract.Model model, EditPlayListInfoContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void playListInfo(final int playlistId) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent as an int under the key playlistId. The reply is typed to carry one
        // CDMediaItemEntity.
        map.put("playlistId", playlistId);

        mModel.playListInfo(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaItemEntity>>(mErrorHandler) {
                    // onError is overridden without calling super, so the view's no-data state,
                    // with an empty message, takes the place of the handler's own error path.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaItemEntity> result) {
                        // A success state and non-null data are both required. Any other reply is
                        // dropped without a view callback, and hideLoading is the only visible
                        // effect.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handlePlayListInfo(result.getData());
                        }
                    }

                });

    }

    public void getStyleList(int targetType) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", targetType);

        mModel.getStyleList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StyleEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<StyleEntity>> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleStyleList(result.getData());
                        }
                    }

                });

    }

    /**
     * The caller builds the whole map, so its keys and values are sent exactly as given. On
     * success the BaseResult itself, not its data, goes to handlePlayList.
     */
    public void updatePlayListInfo(Map<String, Object> map) {
        mModel.updatePlayListInfo(map)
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
                    public void onNext(BaseResult blank) {
                        if (blank.isSuccState()) {
                            mRootView.handlePlayList(blank);
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        // These references are cleared, but a request still in flight keeps its own subscriber and
        // calls into mRootView.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
        {
            EventBus.getDefault().unregister(this);//必须存在
        }
    }
}
