/*
 * Loads the moment list by focus circle and the focus circle list, creates comments, and creates
 * or deletes zan entries. Four services share this work: MomentService, FocusService,
 * CommentService and ZanService, each obtained from the repository manager on every call. The
 * caller's map is handed over unchanged and the service's Observable is returned, so scheduling
 * and error handling belong to the subscriber. Gson and Application are kept from injection until
 * onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HomeCircleContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeCircleModel extends BaseModel implements HomeCircleContract.Model {
    private Application mApplication;
    private Gson mGson;

    /**
     * Only the repository manager is set, so mGson and mApplication remain null.
     */
    public HomeCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Inject
    public HomeCircleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResult<CircleMomentsListEntity>> getListByFocusCircle(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class).getListByFocusCircle(map);
    }

    @Override
    public Observable<BaseResult<CircleListEntity>> getFocusCircle(Map<String, Object> map) {
        // getFocusCircle calls FocusService.getCircleList, so the model method name and the
        // service method name differ.
        return mRepositoryManager.obtainRetrofitService(FocusService.class).getCircleList(map);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(map);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(map);
    }

    /**
     * Nothing here tracks whether a zan entry already exists, so the caller decides whether to
     * call zanCreate or zanDelete.
     */
    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(map);
    }
}
