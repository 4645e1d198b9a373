/*
 * Searches circles by name and lets the user follow or unfollow one from the results, pushing each
 * outcome to a fragment-scoped view. Each of the three request methods builds a parameter map,
 * calls the matching model method and handles the reply on the Android main thread, with the same
 * retry, loading and lifecycle handling. The follow methods update the passed CircleEntity in
 * place from the reply and hand that same object back to the view, so the item changes without a
 * new search.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.SearchCircleContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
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
public class SearchCirclePresenter extends BasePresenter<SearchCircleContract.Model, SearchCircleContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SearchCirclePresenter(SearchCircleContract.Model model, SearchCircleContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references once the fragment is done, and unregisters from the
        // default EventBus only when useEventBus() returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void searchCircle(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        // A failing request is retried up to twice with a one-second delay; doFinally hides
        // loading after success and failure alike, and the subscription is tied to the view's
        // lifecycle.
        mModel.searchCircle(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CircleListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overrides the default error handling, so every search failure shows the
                        // empty state instead.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CircleListEntity> result) {
                        // Results reach handleSearch only when the state is successful and data is
                        // present; otherwise nothing is shown beyond hiding loading.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleSearch(result.getData());
                        }
                    }
                });
    }

    public void createFocus(int targetId, CircleEntity circleEntity) {
        Map<String, Object> params = new HashMap<>();
        // Both follow calls address a circle through the same targetType constant; only the model
        // endpoint differs.
        params.put("targetType", Constant.TARGETTYPE_CIRCLE);
        params.put("targetId", targetId);
        mModel.createFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A failed follow also shows the empty state, the same as a failed search.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            FocusChangeEntity changeEntity = result.getData();
                            // The follow flag is taken from the reply, while the count is bumped
                            // locally without refetching: a circle showing 10 followers shows 11
                            // after this.
                            circleEntity.setFocusFlag(changeEntity.getFocusingFlag());
                            circleEntity.setFocusedCount(circleEntity.getFocusedCount() + 1);
                            mRootView.handleOperateFocus(circleEntity);
                        }
                    }
                });
    }

    /**
     * Takes the same arguments as createFocus; targetId is sent apart from circleEntity, so the
     * caller must pass the id of that same circle.
     */
    public void deleteFocus(int targetId, CircleEntity circleEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_CIRCLE);
        params.put("targetId", targetId);
        mModel.deleteFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            FocusChangeEntity changeEntity = result.getData();
                            circleEntity.setFocusFlag(changeEntity.getFocusingFlag());
                            // Mirror of createFocus: the flag again comes from the reply and the
                            // count drops by one, so 11 becomes 10.
                            circleEntity.setFocusedCount(circleEntity.getFocusedCount() - 1);
                            mRootView.handleOperateFocus(circleEntity);
                        }
                    }
                });
    }


}
