/*
 * Implements HomeMusicSquareContract.Model with a single request, appMain. It obtains HomeService
 * from the inherited mRepositoryManager and returns that service's Observable of MusicSquareEntity
 * for the given map. Nothing happens here beyond that forwarding, and the caller subscribes and
 * reads the result. The Gson and Application fields are filled by the injecting constructor and
 * released in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HomeMusicSquareContract;
import com.music.ji.mvp.model.api.HomeService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MusicSquareEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeMusicSquareModel extends BaseModel implements HomeMusicSquareContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeMusicSquareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null.
     */
    public HomeMusicSquareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The map reaches HomeService unmodified, and the service is obtained anew on each call.
     */
    @Override
    public Observable<BaseResult<MusicSquareEntity>> appMain(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).appMain(map);
    }


}
