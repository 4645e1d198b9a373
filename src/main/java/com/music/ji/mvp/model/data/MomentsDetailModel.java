/*
 * Data access for a moment's detail page, spread over four Retrofit services from the repository
 * manager. MomentService serves momentInfo, CommentService lists and creates comments, ZanService
 * creates and deletes a zan, and FocusService changes a follow. Every method forwards the caller's
 * map unchanged and returns the service's Observable without subscribing. The write calls
 * commentCreate, zanCreate and zanDelete return an untyped BaseResult. The reads and the follow
 * calls carry a typed entity.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MomentsDetailContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 时刻详情 模块
 */
@FragmentScope
public class MomentsDetailModel extends BaseModel implements MomentsDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MomentsDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager, leaving mGson and mApplication null.
     */
    public MomentsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CircleMomentsEntity>> momentInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class).momentInfo(map);
    }

    /**
     * Passes the map to CommentService unchanged; any paging keys must already be in it.
     */
    @Override
    public Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getCommentList(map);
    }

    /**
     * Returns a raw BaseResult with no typed payload; the comment list is read separately through
     * getCommentList.
     */
    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(map);
    }

    /**
     * zanCreate and zanDelete are separate calls, and this model keeps no zan state, so the caller
     * decides which one to send.
     */
    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(map);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(map);
    }

}
