/*
 * Serves the new-song square screen with five remote calls, each a thin pass-through. Banners and
 * the media list come from MediaService, comment creation goes to CommentService, and adding or
 * removing a zan goes to ZanService. Every method obtains its service from the repository manager
 * when it is called and returns that service's Observable unchanged. Threading and error handling
 * therefore happen outside this class.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SquareNewSongContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SquareNewSongModel extends BaseModel implements SquareNewSongContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SquareNewSongModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null, since only the base repository manager is assigned.
     */
    public SquareNewSongModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs before the two references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<BannerEntity>>> getBannerList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getBannerList(params);
    }

    /**
     * The contract method is getMedialList, while the service method it calls is getMediaList.
     * Renaming either side breaks the override or the call.
     */
    @Override
    public Observable<BaseResult<MediasListEntity>> getMedialList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MediaService.class).getMediaList(params);
    }

    /**
     * The result uses raw BaseResult with no payload type, as do both zan methods below.
     */
    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(params);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(params);
    }

    /**
     * Deletion is a separate endpoint from creation, and nothing here checks that a matching
     * create happened first.
     */
    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(params);
    }
}
