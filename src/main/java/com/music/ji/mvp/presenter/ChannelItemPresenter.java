/*
 * Loads the radio list for one style and passes it to a fragment-scoped view. radioList() builds a
 * query map and calls the model. The request runs on an IO thread with up to two retries, and the
 * result is delivered on the main thread, tied to the view's lifecycle. onDestroy() drops the
 * injected handler, app manager and application references.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.ChannelItemContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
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
public class ChannelItemPresenter extends BasePresenter<ChannelItemContract.Model, ChannelItemContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    private String sign;

    @Inject
    public ChannelItemPresenter(ChannelItemContract.Model model, ChannelItemContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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

        // The unregister call is guarded by the same useEventBus() flag, so only presenters that
        // opt in to EventBus are unregistered.
        if (useEventBus())
            EventBus.getDefault().unregister(this);

    }

    public void radioList(StyleEntity entity, int pageIndex) {
        Map<String, Object> joPage = new HashMap<>();
        joPage.put("styleId", entity.getId());
        joPage.put("pageIndex", pageIndex);
        // A page size of 9999 asks for up to 9999 items in a single page, so pageIndex selects
        // among very large pages rather than small ones.
        joPage.put("pageCount", 9999);

        // The first subscribeOn puts the network call on the IO scheduler. RetryWithDelay(2, 1)
        // resubscribes up to two more times, one second apart. doFinally hides the loading
        // indicator after success, error or disposal alike.
        mModel.radioList(joPage)
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<CDMediaEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Once the retries are used up, any error shows the empty-data state with
                        // an empty message in place of the list.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {

                        // A reply that fails isSuccState() or has null data gets no view callback,
                        // so only hideLoading from doFinally reaches the view.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleRadioList(result.getData());
                        }

                    }
                });
    }


}
