/*
 * Fetches the CD list for the singer detail screen. It obtains MediaService from the repository
 * manager and returns its Observable as is, leaving subscription, threading and error handling to
 * the presenter. The injected Gson and Application are only held, then cleared on destroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：歌手详情Model(cd列表)</p>
 */
@FragmentScope
public class SingerCDModel extends BaseModel implements SingerCDContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SingerCDModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Without Gson or Application both fields stay null. This does not affect getCDList, which
     * only uses the repository manager.
     */
    public SingerCDModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> getCDList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getCDList(params);
    }
}
