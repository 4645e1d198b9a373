/*
 * Backs a screen that searches media and adds results to a playlist. searchMusicList is served by
 * MediaService.getMediaList, so search terms travel as ordinary entries of the map, and addMedia
 * forwards to PlayListService. Both return the service Observable unsubscribed, with the map
 * passed through unchanged.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.PlayListSearchContract;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PlayListSearchModel extends BaseModel implements PlayListSearchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayListSearchModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Leaves the Gson and Application fields null; Dagger uses the annotated constructor.
     */
    public PlayListSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are null from here on, so later calls must not use them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<MediasListEntity>> searchMusicList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getMediaList(map);
    }

    @Override
    public Observable<BaseResult> addMedia(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).addMedia(map);
    }

}
