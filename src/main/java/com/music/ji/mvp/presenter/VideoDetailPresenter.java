/*
 * Presenter for a media detail screen: it turns each user action (load a media item or its list,
 * lyrics, a playback auth, comments, playlists, favourites, follows, likes) into a parameter map,
 * sends it through the matching mModel call and passes the result to a matching mRootView handler.
 * Every request goes through the same Rx chain: the work runs on an IO thread and is retried,
 * results arrive on the main thread, loading is hidden at the end, and the subscription is bound
 * to the view's lifecycle. Every onError override ends in showNoData(""). Favourite and follow
 * changes do not update the view themselves; they call mediaInfo again with isUpUI false, so the
 * refreshed entity comes back through handleMediaInfo. Like operations change the passed entity in
 * place and then hand it to handleOperateZan.
 */
package com.music.ji.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.app.Constant;
import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.util.CommonSubmitUtils;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.AppManager;
import com.lannovio.lib.mvp.BasePresenter;
import com.lannovio.lib.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

@FragmentScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber this class creates. onDestroy sets it to null, so
     * requests should only be started while the view is alive.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Dagger calls this constructor. The model and the view go to BasePresenter, where the request
     * methods reach them as mModel and mRootView.
     */
    @Inject
    public VideoDetailPresenter(VideoDetailContract.Model model, VideoDetailContract.View rootView,
                                RxErrorHandler mErrorHandler,
                                Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // The three injected references are dropped when the presenter is destroyed. Callbacks
        // from requests still in flight rely on the lifecycle binding in each chain rather than on
        // these fields.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        // Unregistering only when useEventBus() is true matches the register call the base
        // presenter makes under the same condition.
        if (useEventBus())
            EventBus.getDefault().unregister(this);
    }

    /**
     * plistId is sent as "styleId" and orderBy as "type". pageIndex is always 0, so this method
     * only ever asks for the first page.
     */
    public void getMediaList(int plistId, int orderBy) {
        Map<String, Object> params = new HashMap<>();
        params.put("styleId", plistId);
        params.put("type", orderBy);
        params.put("pageIndex", 0);
        // The subscribeOn(Schedulers.io()) closest to the source wins, so the request itself runs
        // on an IO thread. The later subscribeOn(mainThread) only sets where subscription starts,
        // which is where the empty doOnSubscribe runs. RetryWithDelay(2, 1) resubscribes up to two
        // more times, one second apart, so one call can reach the server up to three times before
        // onError. The same chain is repeated in every method below.
        mModel.getMediasList(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, on error and on disposal, so the loading
                    // indicator is hidden on every exit path, including when the lifecycle binding
                    // cancels the request.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasListEntity>>(mErrorHandler) {
                    // This override does not call super, so the error handler's default handling
                    // is skipped. After the retries run out, the only visible reaction is an empty
                    // no-data state. Every subscriber in this class follows the same pattern.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasListEntity> result) {
                        // A reply with a failed state or null data is dropped silently: no handler
                        // runs and no message is shown, only the hideLoading from doFinally.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleMediaList(result.getData());
                        }
                    }
                });
    }

    /**
     * Used directly by the view and also as the refresh step after favourite and follow changes.
     * Those callers pass isUpUI false. The flag is handed on to handleMediaInfo unchanged, and the
     * view decides what it means.
     */
    public void mediaInfo(long mediaId,boolean isUpUI) {
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", mediaId);
        mModel.mediaInfo(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MediasEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<MediasEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            // The playback notification is sent before the view receives the
                            // entity, and only for a successful reply that carries data. A failed
                            // lookup therefore reports nothing through CommonSubmitUtils.
                            CommonSubmitUtils.builder().notifyPlayback(result.getData());
                            mRootView.handleMediaInfo(result.getData(),isUpUI);
                        }
                    }
                });
    }

    /**
     * Reads the whole lyrics file as plain text through the model and passes the raw string to
     * handleLrc. The view does any parsing.
     */
    public void loadLrcTxt(String filePath) {
        // The base comes from the "media.storage.url" system property, with a built-in default. It
        // is joined by plain concatenation, so filePath must be relative and the base must end
        // with a slash, as the default does. For filePath "a/song.lrc", the URL is the base
        // followed directly by "a/song.lrc".
        String filePathUrl = System.getProperty("media.storage.url", "https://media-storage.example/") + filePath;
        mModel.loadLrc(filePathUrl).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(okhttp3.ResponseBody result) {

                        try {
                            // string() reads the whole body into memory and consumes it. If
                            // reading fails, the IOException is only printed, handleLrc is never
                            // called, and the view gets no showNoData either.
                            String lrcTxt = result.string();
                            mRootView.handleLrc(lrcTxt);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends the aliyunMediaId string unchanged. On a successful reply with data, the AliVodEntity
     * goes to handleVodPlayAuth, and the player setup happens in the view.
     */
    public void getVodPlayAuth(String aliyunMediaId) {
        Map<String, Object> params = new HashMap<>();
        params.put("aliyunMediaId", aliyunMediaId);
        mModel.getVodPlayAuth(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliVodEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<AliVodEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleVodPlayAuth(result.getData());
                        }
                    }
                });
    }



    /**
     * pageCount is fixed at 9999, so in practice one page holds every comment for the target.
     * pageIndex comes from the caller and is not checked.
     */
    public void getCommentList(long targetId, int targetType, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 9999);
        params.put("pageIndex", pageIndex);
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.getCommentList(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CommentListEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CommentListEntity> result) {
                        // The whole CommentListEntity is handed over. This method keeps no paging
                        // state, so the caller tracks which page it asked for.
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handleCommentList(result.getData());
                        }
                    }
                });
    }

    /**
     * The comment is tied to the media entity's own id and type, so trackEntity must not be null.
     * msg is sent as given.
     */
    public void commentCreate(MediasEntity trackEntity, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", msg);
        // contentExtras is always sent as an empty string.
        params.put("contentExtras", "");
        params.put("targetId", trackEntity.getId());
        params.put("targetType", trackEntity.getType());
        mModel.commentCreate(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            mRootView.handleCommentCreate(result);

                        }
                        // The server message is shown whether or not the creation succeeded, so
                        // the user also sees the reason for a rejection. handleCommentCreate runs
                        // only on success.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Only the name is sent. On failure nothing is shown beyond the no-data state from onError,
     * because this onNext shows no server message.
     */
    public void createPlayList(String playListName) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", playListName);
        mModel.createPlayList(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            mRootView.handleCreatePlayList(result);
                        }
                    }
                });
    }

    /**
     * Asks for playlists with a fixed userId of -1 and a pageCount of 9999, so usually one page
     * holds them all. The result is a CDMediaEntity and goes to handlePlayList.
     */
    public void playList(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCount", 9999);
        params.put("pageIndex", pageIndex);
        params.put("userId", -1);
        mModel.playList(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CDMediaEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        if (result.isSuccState() && result.getData() != null) {
                            mRootView.handlePlayList(result.getData());
                        }
                    }
                });
    }

    /**
     * Adds a single media id, but the request field takes a list, so the id is wrapped in a
     * one-element list first.
     */
    public void addMedia(long mediIds, int playListId) {
        List<Long> list = new ArrayList<>();
        list.add(mediIds);
        Map<String, Object> params = new HashMap<>();
        // Gson turns the list into a JSON array string, so mediIds 42 is sent as "[42]" inside a
        // form value rather than as a number.
        params.put("mediaIds", new Gson().toJson(list));
        params.put("playlistId", playListId);
        mModel.addMedia(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            mRootView.handleAddMedia(result);
                        }
                        // As in commentCreate, the server message is shown on success and on
                        // failure.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Marks the media as a favourite, with the target type fixed to Constant.TARGETTYPE_MUSIC
     * whatever kind of media trackId refers to.
     */
    public void favorCreate(long trackId, int currPlayProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", trackId);
        params.put("targetType", Constant.TARGETTYPE_MUSIC);
        mModel.favorCreate(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            // reload the media so the favourite state is refreshed
                            mediaInfo(trackId,false);
                        }
                    }
                });
    }

    /**
     * Removes the favourite with the same target type as favorCreate. Unlike favorCreate, the
     * refresh below also needs non-null data, so a successful reply without data leaves the view
     * unrefreshed.
     */
    public void favorDelete(long trackId, int currPlayProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", trackId);
        params.put("targetType", Constant.TARGETTYPE_MUSIC);
        mModel.favorDelete(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState() && result.getData() != null) {
                            mediaInfo(trackId,false);
                        }
                    }
                });
    }

    /**
     * Follows the user userId. The media entity is needed only to reload the current media after
     * success, so it must not be null when the reply arrives.
     */
    public void createFocus(int userId, MediasEntity mediasEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", userId);

        mModel.createFocus(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                            // The reload uses the media id, not userId, so the view gets a fresh
                            // MediasEntity with the new follow state through handleMediaInfo.
                            mediaInfo(mediasEntity.getId(),false);
                        }
                    }
                });
    }

    /**
     * The counterpart of createFocus, with the same parameters and the same reload by media id
     * after success. The FocusChangeEntity in the reply is not read.
     */
    public void deleteFocus(int userId, MediasEntity mediasEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", Constant.TARGETTYPE_USER);
        params.put("targetId", userId);
        mModel.deleteFocus(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<FocusChangeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData("");
                    }

                    @Override
                    public void onNext(BaseResult<FocusChangeEntity> result) {
                        if (result.isSuccState()) {
                           mediaInfo(mediasEntity.getId(),false);
                        }
                    }
                });

    }


    /**
     * Like on a comment. On success the entity passed in is changed in place, so the caller's list
     * item shows the new state without a reload.
     */
    public void zanCreate(int targetId, int targetType, CommentEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.zanCreate(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            // zanFlag is toggled instead of set: any positive value becomes 0, and
                            // 0 or less becomes 1. For example, a flag of 1 becomes 0, and 0
                            // becomes 1.
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            mRootView.handleOperateZan(entity);
                            entity.setZanCount(entity.getZanCount() + 1);
                        }
                        // The server message is shown on success and on failure alike.
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Unlike on a comment. The flag is toggled with the same rule as in zanCreate, and the count
     * drops by one, so a count of 5 becomes 4. The count is not kept from going below 0.
     */
    public void zanDelete(int targetId, int targetType, CommentEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.zanDelete(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            // Here the count is changed before handleOperateZan, so the view
                            // receives the updated count.
                            entity.setZanCount(entity.getZanCount() - 1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }
    /**
     * Overload for media: a long targetId and a MediasEntity pick this version over the comment
     * one. It follows the same flag toggle, raises the count by one (3 becomes 4), then notifies
     * the view.
     */
    public void zanCreate(long targetId, int targetType, MediasEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.zanCreate(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount() + 1);
                            mRootView.handleOperateZan(entity);
                        }
                        mRootView.showMessage(result.getMessage());
                    }
                });
    }

    /**
     * Media counterpart of zanDelete: it toggles the flag, lowers the count by one and then
     * notifies the view.
     */
    public void zanDelete(long targetId, int targetType, MediasEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        mModel.zanDelete(params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        if (result.isSuccState()) {
                            if (entity.getZanFlag() > 0) {
                                entity.setZanFlag(0);
                            } else {
                                entity.setZanFlag(1);
                            }
                            entity.setZanCount(entity.getZanCount() - 1);
                            mRootView.handleOperateZan(entity);
                        }else{
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }
}
