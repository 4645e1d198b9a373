/*
 * Fetches singer lists for a list view, either filtered by style, sex and sort order or searched
 * by name, and follows or unfollows singers shown in that list. Every method sends a parameter map
 * through the model. The request runs on an IO thread with retries, is delivered on the main
 * thread and is disposed with the view's lifecycle. List results go to handleSingerList. Follow
 * changes copy the server's new focus flags into the given MediasUserEntity and pass it back
 * through handleActionUpdate. Any failure after retries ends in the no-data state, and every
 * request hides loading when it ends.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.SingerListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class SingerListPresenter extends BasePresenter<SingerListContract.Model, SingerListContract.View> {
    /**
     * Shared by all four request subscribers and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SingerListPresenter(SingerListContract.Model model, SingerListContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // Clears the injected references. It unregisters from EventBus only when useEventBus() is
        // true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //歌手列表 风格
    public void getSingerList(int pageIndex, int styleId, int sex, int sortType) {
        // The server receives styleIds as a JSON array string, so the single style is wrapped in a
        // list first. For example, styleId 3 becomes the string "[3]".
        List<Integer> styleIds = new ArrayList<>();
        styleIds.add(styleId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex); //页索引
        // Pages of up to 9999 singers are requested together with the caller's pageIndex.
        params.put("pageCount", 9999); //页
        params.put("styleIds", new Gson().toJson(styleIds));
        params.put("sex", sex);
        params.put("sortType", sortType);
        // The network call is subscribed on IO and results are observed on main. RetryWithDelay(2,
        // 1) allows two extra attempts one second apart, three in total, before onError.
        mModel.getSingerList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<SingerListEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SingerListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The override does not call super, so a failed list load is only shown as
                        // the empty no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<SingerListEntity> result) {
                        // A response with a failure flag or null data is ignored, and the view's
                        // current list stays as it was.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleSingerList(result.getData());
                        }
                    }
                });
    }

    //歌手列表 姓名搜索
    public void getSingerList(String name, int pageIndex) {
        // Name search uses the same model call as the style filter but sends only the name and
        // paging keys, with no styleIds, sex or sortType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name); //歌手姓名
        params.put("pageIndex", pageIndex); //页索引
        params.put("pageCount", 9999); //页
        mModel.getSingerList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<SingerListEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SingerListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<SingerListEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleSingerList(result.getData());
                        }
                    }
                });
    }

    //加关注
    public void createFocus(int targetId, MediasUserEntity entity) {
        HashMap<String, Object> params = new HashMap<>();
        // The target is sent with the user target type together with the caller's targetId.
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", targetId);
        // Retries apply to this write as well, so one follow tap can send the request up to three
        // times.
        mModel.createFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<FocusChangeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // After a failed follow, entity keeps its old flags and the view shows the
                        // no-data state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            FocusChangeEntity change = result.getData();
                            // Both flags are overwritten in place from the response before the
                            // view is told. Any collection holding this same object sees the new
                            // state without reloading.
                            entity.setFocusedFlag(change.getFocusedFlag());
                            entity.setFocusingFlag(change.getFocusingFlag());
                            mRootView.handleActionUpdate(entity);
                        }
                    }
                });
    }

    //删除关注
    public void deleteFocus(int targetId, MediasUserEntity entity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", targetId);
        // Differs from createFocus only in the model call. The entity's new state comes from the
        // flags the server returns, not from a local toggle.
        mModel.deleteFocus(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<FocusChangeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed unfollow also leaves entity unchanged and shows the no-data
                        // state.
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            FocusChangeEntity change = result.getData();
                            // Copies both focus flags the server returned, so the view renders the
                            // relationship as the server reports it after the unfollow.
                            entity.setFocusedFlag(change.getFocusedFlag());
                            entity.setFocusingFlag(change.getFocusingFlag());
                            mRootView.handleActionUpdate(entity);
                        }
                    }
                });
    }
}
