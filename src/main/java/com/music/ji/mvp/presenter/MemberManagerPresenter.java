/*
 * Presenter for a circle's member list that loads members and removes one member at a time through
 * the contract model. Both requests share the same pipeline: the model call runs on the I/O
 * scheduler with up to two retries one second apart, results arrive on the main thread, loading is
 * hidden when the stream ends, and any failure shows an empty no-data state. A successful removal
 * calls getMemberList for the same circle, so the view's list is refreshed from the server rather
 * than edited locally.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MemberManagerContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MemberListEntity;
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
public class MemberManagerPresenter extends BasePresenter<MemberManagerContract.Model, MemberManagerContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * The handler, application and app manager are cleared in onDestroy, so both request methods
     * must run before destruction; each subscriber takes mErrorHandler at the moment it is built.
     */
    @Inject
    public MemberManagerPresenter(MemberManagerContract.Model model, MemberManagerContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
        // Only a presenter whose useEventBus() returns true is unregistered from the default
        // EventBus.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 获取亲友圈成员列表
     */
    public void getMemberList(int circleId){
        Map map = new HashMap<>();
        map.put("circleId",circleId);
        // Page 0 with a page size of 9999 requests the whole list in one response for any circle
        // of up to 9999 members; larger circles would be cut off, since no further page is ever
        // requested.
        map.put("pageIndex",0);
        map.put("pageCount",9999);
        mModel.getMemberList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MemberListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MemberListEntity> result) {
                        if (!result.isSuccState())
                            return;
                        // Unlike the other handlers here, there is no null check, so a successful
                        // response with null data is passed to handleMemberList as null.
                        mRootView.handleMemberList(result.getData());
                    }
                });
    }

    /**
     * 删除亲友圈成员
     */
    public void removeMembers(int circleId,int userId){
        List<Integer> list = new ArrayList<>();
        // The server takes a JSON array of user ids, so the single id is wrapped in a list; userId
        // 42 becomes the string "[42]" under userIds.
        list.add(userId);
        Map map = new HashMap<>();
        map.put("circleId",circleId);
        map.put("userIds",new Gson().toJson(list));
        mModel.removeMembers(map)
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
                        // The reload reuses the circleId captured from this call and starts a
                        // second request with its own loading, retry and error handling.
                        getMemberList(circleId);
                    }
                });
    }

}
