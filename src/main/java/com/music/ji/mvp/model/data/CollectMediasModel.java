/*
 * Data-layer model for a media list screen that can load two lists and act on list items.
 * getMedialList reads from FavorService and getZanMedialList from ZanService, and both return
 * MediasListEntity. commentCreate, zanCreate and zanDelete send item actions through
 * CommentService and ZanService. Every method fetches its Retrofit service from the repository
 * manager and forwards the parameter map unchanged. Gson and the Application are held only until
 * onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CollectMediasContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FavorService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CollectMediasModel extends BaseModel implements CollectMediasContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CollectMediasModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public CollectMediasModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Super is called first so the base model's cleanup runs before these fields are nulled.
     * Neither field is read by any method here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The contract name getMedialList maps onto FavorService.getMediaList.
     */
    @Override
    public Observable<BaseResult<MediasListEntity>> getMedialList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).getMediaList(params);
    }

    /**
     * Returns the same entity type as getMedialList but from ZanService. Callers pick the list
     * source by which method they call, and a presenter can reuse one list adapter for both.
     */
    @Override
    public Observable<BaseResult<MediasListEntity>> getZanMedialList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).getZanMediaList(params);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(params);
    }

    /**
     * zanCreate and zanDelete both go to ZanService, the same service that supplies the list from
     * getZanMedialList.
     */
    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(params);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(params);
    }


}
