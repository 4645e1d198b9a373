/*
 * Acts as the data layer behind ChannelDetailContract with seven pass-through requests: radioInfo
 * from RadioService, comment list and comment creation from CommentService, favor add and remove
 * from FavorService, and zan add and remove from ZanService. Each obtains its service from the
 * inherited mRepositoryManager and returns that Observable with no mapping, threading or shared
 * state. radioInfo yields the same CDMediaItemEntity result type as CDDetailModel.infoCDDetail.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ChannelDetailContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FavorService;
import com.music.ji.mvp.model.api.RadioService;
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
public class ChannelDetailModel extends BaseModel implements ChannelDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ChannelDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * With this constructor, mGson and mApplication are never assigned and stay null.
     */
    public ChannelDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CDMediaItemEntity>> radioInfo(Map<String, Object> params) {
        // The params map is forwarded as given, so an empty or null map reaches the service
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(RadioService.class).radioInfo(params);
    }

    @Override
    public Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getCommentList(options);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(options);
    }

    @Override
    public Observable<BaseResult> favorCreate(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).favorCreate(options);

    }

    @Override
    public Observable<BaseResult> favorDelete(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(FavorService.class).favorDelete(options);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> options) {
        // zanCreate and zanDelete share ZanService, and this model keeps no record of which one
        // was called last.
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(options);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(options);
    }
}
