/*
 * Gathers the network calls of the playlist detail screen in one model: comment listing and
 * posting, playlist info and media removal, and add and remove requests for favour and zan marks.
 * Each method obtains the matching service from the inherited repository manager and returns its
 * Observable for the caller's map untouched, without subscribing. The model keeps no per-playlist
 * state, so the caller decides which call of each create/delete pair applies. Gson and Application
 * live from injection until onDestroy nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.PlayListDetailContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FavorService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PlayListDetailModel extends BaseModel implements PlayListDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayListDetailModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Leaves mGson and mApplication null; injection goes through the annotated constructor.
     */
    public PlayListDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are null after destruction, so nothing may read them afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getCommentList(map);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> map) {
        // Typed as raw BaseResult, so no payload type is declared for the created comment.
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(map);
    }

    @Override
    public Observable<BaseResult<CDMediaItemEntity>> infoPlayList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).infoPlayList(map);
    }


    @Override
    public Observable<BaseResult> favorCreate(Map<String, Object> map) {
        // Create and delete are separate requests; nothing here checks whether the item is already
        // a favourite, so a repeated request goes to the server as sent.
        return mRepositoryManager.obtainRetrofitService(FavorService.class).favorCreate(map);
    }

    @Override
    public Observable<BaseResult> favorDelete(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).favorDelete(map);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(map);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(map);
    }

    @Override
    public Observable<BaseResult> removeMedia(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).removeMedia(map);
    }
}
