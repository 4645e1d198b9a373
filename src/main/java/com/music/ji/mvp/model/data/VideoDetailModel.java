/*
 * Data source for a video detail screen that groups the remote calls its contract needs: media
 * info and related media lists, Vod play auth and preview URL, comments, playlists, favorites,
 * follows, zan, and Lrc loading. Each method obtains the matching Retrofit service from the
 * repository manager at call time: MediaService, CommonService, CommentService, PlayListService,
 * FavorService, FocusService or ZanService. It forwards its argument unchanged and returns the
 * Observable without subscribing. The class keeps no request state; its only fields besides the
 * inherited repository manager are the Gson and Application references, which onDestroy clears.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.api.FavorService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class VideoDetailModel extends BaseModel implements VideoDetailContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager, Gson gson,
                                Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * This constructor leaves mGson and mApplication null.
     */
    public VideoDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first and the two references are nulled afterwards. None of the
        // request methods below read either field.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<MediasEntity>> mediaInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class)
                .mediaInfo(params);
    }

    @Override
    public Observable<BaseResult<AliVodEntity>> getVodPlayAuth(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getVodPlayAuth(params);
    }

    @Override
    public Observable<BaseResult<AliVodEntity>> getVodPreviewUrl(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getVodPreviewUrl(params);
    }

    @Override
    public Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class)
                .getCommentList(params);
    }

    @Override
    public Observable<BaseResult<MediasListEntity>> getMediasList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class)
                .getMediaList(params);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class)
                .commentCreate(params);
    }

    @Override
    public Observable<BaseResult> createPlayList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class)
                .createPlayList(params);
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class)
                .getPlayList(params);
    }

    @Override
    public Observable<BaseResult> addMedia(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class)
                .addMedia(params);
    }

    @Override
    public Observable<BaseResult> favorCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class)
                .favorCreate(params);
    }

    @Override
    public Observable<BaseResult> favorDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class)
                .favorDelete(params);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class)
                .focusCreate(params);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class)
                .focusDelete(params);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class)
                .zanCreate(params);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class)
                .zanDelete(params);
    }

    @Override
    public Observable<ResponseBody> loadLrc(String url) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class)
                .loadLrc(url);
    }
}
