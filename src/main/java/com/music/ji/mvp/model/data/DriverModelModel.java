/*
 * Data-layer model for the DriverModel screen that fetches one media item's details and adds or
 * removes it through favor requests. favorCreate and favorDelete go to FavorService and mediaInfo
 * to MediaService. Each is obtained from the repository manager and receives the caller's
 * parameter map unchanged. Gson and the Application are set only by the injected constructor and
 * cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.DriverModelContract;
import com.music.ji.mvp.model.api.FavorService;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class DriverModelModel extends BaseModel implements DriverModelContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DriverModelModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public DriverModelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Super is called first, then the stored references are released. Neither field is used by the
     * request methods below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * favorCreate and favorDelete return an untyped BaseResult. Any updated state of the item has
     * to be fetched again through mediaInfo.
     */
    @Override
    public Observable<BaseResult> favorCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).favorCreate(params);
    }

    @Override
    public Observable<BaseResult> favorDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).favorDelete(params);
    }

    /**
     * The only typed call here: it returns a MediasEntity for the item selected by the caller's
     * params, from MediaService rather than FavorService.
     */
    @Override
    public Observable<BaseResult<MediasEntity>> mediaInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).mediaInfo(params);
    }

}
