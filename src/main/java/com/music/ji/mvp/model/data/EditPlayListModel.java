/*
 * Loads and deletes playlists. Each method passes the caller's parameter map straight to
 * PlayListService, which it gets from the repository manager on each call, and returns that
 * service's Observable as is. The injected Gson and Application are kept only until onDestroy
 * clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.EditPlayListContract;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class EditPlayListModel extends BaseModel implements EditPlayListContract.Model {
    private Application mApplication;
    private Gson mGson;

    /**
     * Sets only the repository manager, so mGson and mApplication stay null with this constructor.
     */
    public EditPlayListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Inject
    public EditPlayListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> playList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).getPlayList(params);
    }

    @Override
    public Observable<BaseResult> deletePlayList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).deletePlayList(params);
    }
}
