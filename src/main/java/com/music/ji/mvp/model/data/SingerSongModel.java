/*
 * Loads the single-track list for the singer detail screen. getMedialList fetches MediaService
 * from the repository manager and returns its getMediaList Observable for the presenter to
 * subscribe to. Gson and Application are held and then dropped on destroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：歌手详情(单曲列表)</p>
 */
@FragmentScope
public class SingerSongModel extends BaseModel implements SingerSongContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingerSongModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves both extra fields null, which getMedialList tolerates because it reads only
     * mRepositoryManager.
     */
    public SingerSongModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<MediasListEntity>> getMedialList(Map<String, Object> params) {
        // Any keys the caller puts in the map reach the service unchanged, and nothing here checks
        // for a null or empty map.
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getMediaList(params);
    }
}
