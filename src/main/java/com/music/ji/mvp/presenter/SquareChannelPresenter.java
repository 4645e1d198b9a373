/*
 * Loads the list of styles for one target type and hands it to the fragment's view. getStyleList
 * sends the type to the model on an IO thread and retries after failures. The list comes back on
 * the main thread, loading is hidden when the stream ends, and a failure shows the empty state.
 * The same type is passed back with the data. onDestroy clears the injected helpers and
 * unregisters from EventBus when the bus is used.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.mvp.contract.SquareChannelContract;
import com.music.ji.mvp.model.entity.BaseResult;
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
public class SquareChannelPresenter extends BasePresenter<SquareChannelContract.Model, SquareChannelContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SquareChannelPresenter(SquareChannelContract.Model model, SquareChannelContract.View rootView, RxErrorHandler errorHandler,
                                  Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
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
     * The caller's type is sent under the key targetType. The same value is handed back to
     * handleStyleList, so the view knows which type the list belongs to.
     */
    public void getStyleList(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType",type);
        // The first subscribeOn keeps the request on IO. observeOn makes the view callbacks and
        // doFinally run on the main thread.
        mModel.getStyleList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StyleEntity>>>(mErrorHandler) {
                    // This does not call super. After the retries fail, the view shows its empty
                    // state with an empty message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<List<StyleEntity>> listBaseResult) {
                        // Only a null list or a failed state is dropped. An empty list is not
                        // null, so it still reaches handleStyleList.
                        if(listBaseResult.isSuccState()){
                            if(listBaseResult.getData()!=null){
                                mRootView.handleStyleList(listBaseResult.getData(),type);
                            }
                        }
                    }
                });
    }

}
