/*
 * Drives a playlist detail screen: each public method builds a parameter map, calls the matching
 * request on the model, and routes the result back to the view on the main thread. Every request
 * uses the same pipeline: work runs on the io scheduler, failures are retried, loading is hidden
 * when the stream ends, and an error shows the view's empty state. Favouriting, unfavouriting and
 * removing media all call infoPlayList again after success, so the view gets fresh data through
 * handlePlayListInfo. Comment and like calls report to their own view callbacks, and like calls
 * change the passed comment entity in place before handing it back.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.PlayListDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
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

/**
 * The FragmentScope annotation ties one instance to the scope of the fragment component that
 * injects it.
 */
@FragmentScope
public class PlayListDetailPresenter extends BasePresenter<PlayListDetailContract.Model, PlayListDetailContract.View> {

    private String sign;

    /**
     * Passed to every ErrorHandleSubscriber below; onDestroy sets it to null, so a request started
     * after that would give its subscriber a null handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Every argument comes from injection; PlayListDetailPresenter_Factory calls this constructor
     * with the values from its providers.
     */
    @Inject
    public PlayListDetailPresenter(PlayListDetailContract.Model model, PlayListDetailContract.View rootView, RxErrorHandler handler,
                                 Application application, AppManager appManager) {
        // The base class keeps the model and view, which the methods below use as mModel and
        // mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Releases held references when the screen ends; the EventBus unregister runs only when
        // useEventBus() returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads one playlist by id and hands its data to handlePlayListInfo. The favour, unfavour and
     * remove calls also use it as their refresh step after success.
     */
    public void infoPlayList(int id) {
        Map<String,Object> params=new HashMap<>();
        params.put("playlistId",id);
        // Subscribes on the io scheduler and retries a failed request up to two more times, one
        // second apart. Results, and the hideLoading in doFinally, run on the main thread.
        // hideLoading fires whether the stream completes, fails or is disposed.
        mModel.infoPlayList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaItemEntity>>(mErrorHandler) {
                    // This override does not call super, so the inherited error handling is
                    // replaced by showing the empty state with an empty message.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }
                    @Override
                    public void onNext(BaseResult<CDMediaItemEntity> result) {
                        // Both checks are needed, because a successful result can still carry null
                        // data; such a result is skipped and the view is left as it was.
                        if (result.isSuccState() && result.getData()!=null){
                            mRootView.handlePlayListInfo(result.getData());
                        }
                    }
                });
    }


    /**
     * Marks a playlist as favourite by sending its id as targetId with the song-list target type.
     * On success the same id is reloaded so the view shows the new state.
     */
    public void favorCreate(int id){
        Map<String,Object> params=new HashMap<>();
        params.put("targetId",id);
        params.put("targetType", Constant.TARGETTYPE_SONG_LIST);
        mModel.favorCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState()){
                            // The id is reused as playlistId here, so callers must pass a playlist
                            // id.
                            infoPlayList(id);
                        }
                    }
                });
    }


    /**
     * Same request shape as favorCreate but sent to the delete request, with the same reload on
     * success.
     */
    public void favorDelete(int id){
        Map<String,Object> params=new HashMap<>();
        params.put("targetId",id);
        params.put("targetType", Constant.TARGETTYPE_SONG_LIST);
        mModel.favorDelete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState()){
                           infoPlayList(id);
                        }
                    }
                });
    }

    /**
     * Fetches a playlist's comments in a single request: page 0 with a page size of 9999, so up to
     * 9999 comments are asked for and no further pages are requested.
     */
    public void getCommentList(long id){
        Map<String,Object> params=new HashMap<>();
        params.put("pageCount",9999);
        params.put("pageIndex",0);
        params.put("targetId",id);
        params.put("targetType",Constant.TARGETTYPE_SONG_LIST);
        mModel.getCommentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CommentListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData("");
                    }
                    @Override
                    public void onNext(BaseResult<CommentListEntity> result) {
                        if (result.isSuccState() && result.getData()!=null){
                            mRootView.handleCommentList(result.getData());
                        }
                    }
                });
    }



    /**
     * Posts a comment on the playlist whose id is taken from entity. handleCommentCreate runs only
     * on success, but the server's message is shown in both cases.
     */
    public void commentCreate(CDMediaItemEntity entity,String content){
        Map<String,Object> params=new HashMap<>();
        params.put("content",content);
        params.put("contentExtras","");
        params.put("targetId",entity.getId());
        // The target type is fixed to the song-list constant, so every comment sent by this method
        // is tied to a playlist.
        params.put("targetType",Constant.TARGETTYPE_SONG_LIST);

        mModel.commentCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState()){
                            mRootView.handleCommentCreate(result);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Removes a like from the target given by id and type; type is sent as passed, not fixed to
     * the song-list constant. On success it changes the entity itself and then passes that same
     * object to handleOperateZan; for example, flag 1 and count 5 become flag 0 and count 4.
     */
    public void zanDelete(int id,int type,CommentEntity entity){
        Map<String,Object> params=new HashMap<>();
        params.put("targetId",id);
        params.put("targetType", type);
        mModel.zanDelete(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState()){
                            // The flag is toggled rather than set: any value above 0 becomes 0,
                            // and 0 or below becomes 1.
                            if (entity.getZanFlag()>0){
                                entity.setZanFlag(0);
                            }else{
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount()-1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Adds a like using the same request shape as zanDelete. On success it toggles zanFlag the
     * same way and raises zanCount by one; for example, flag 0 and count 5 become flag 1 and count
     * 6.
     */
    public void zanCreate(int id,int type,CommentEntity entity){
        Map<String,Object> params=new HashMap<>();
        params.put("targetId",id);
        params.put("targetType", type);
        mModel.zanCreate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState()){
                            if (entity.getZanFlag()>0){
                                entity.setZanFlag(0);
                            }else{
                                entity.setZanFlag(1);
                            }
                            mRootView.handleOperateZan(entity);
                            // The increment is made after handleOperateZan has received the
                            // entity, whereas zanDelete changes the count before calling the view.
                            entity.setZanCount(entity.getZanCount()+1);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * The media ids are sent as a JSON array string under the key mediaIds, e.g. a list of 12
     * and 34 becomes "[12,34]". On success the playlist is reloaded.
     */
    public void removeMedia(int playlistId,List<Long> id){
        Map<String,Object> params=new HashMap<>();
        params.put("playlistId",playlistId);
        // A new Gson instance is created on each call; an empty list is sent as "[]".
        params.put("mediaIds",new Gson().toJson(id));
        mModel.removeMedia(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  })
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
                        if (result.isSuccState()){
                            // The reload uses playlistId, so the view receives the playlist
                            // without the removed media.
                            infoPlayList(playlistId);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }
}
