/*
 * Fetches playlist info, sends playlist info updates and loads the style list. Each method hands
 * the caller's parameter map to a Retrofit service from the repository manager and returns that
 * service's Observable without changes. PlayListService backs the two playlist calls and
 * CommonService backs the style list, and each call looks its service up again. The injected Gson
 * and Application are only stored here and are cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.EditPlayListInfoContract;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class EditPlayListInfoModel extends BaseModel implements EditPlayListInfoContract.Model {
    private Application mApplication;
    private Gson mGson;

    /**
     * Only the repository manager is set, so mGson and mApplication stay null when this
     * constructor is used.
     */
    public EditPlayListInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base cleanup, so both fields are null from then on and no later call
        // may rely on them.
        mGson = null;
        mApplication = null;
    }

    @Inject
    public EditPlayListInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResult> updatePlayListInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).updatePlayList(map);
    }

    @Override
    public Observable<BaseResult<CDMediaItemEntity>> playListInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PlayListService.class).infoPlayList(map);
    }

    @Override
    public Observable<BaseResult<List<StyleEntity>>> getStyleList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStyleList(map);
    }

}
