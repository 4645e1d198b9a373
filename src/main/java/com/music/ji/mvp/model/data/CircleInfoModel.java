/*
 * Data-layer model behind the circle info screen, grouping nine remote calls over five services:
 * CircleService, MomentService, CommentService, ZanService and FocusService. Each method fetches
 * the matching Retrofit service from the repository manager held by BaseModel and forwards its
 * parameter map unchanged, so the caller sets every key a request needs. The Gson and Application
 * fields are only stored by the injected constructor and cleared in onDestroy. None of the request
 * methods use them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CircleInfoModel extends BaseModel implements CircleInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CircleInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public CircleInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls super first, then drops the stored references. On the single-argument construction
     * path they were never set, so this only overwrites nulls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }




    /**
     * setTopMoment and deleteAdmin return an untyped BaseResult, so callers get no payload type.
     * getCircleInfo, getMomentList and the focus calls do declare one.
     */
    @Override
    public Observable<BaseResult> setTopMoment(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).setTopMoment(params);
    }

    @Override
    public Observable<BaseResult> deleteAdmin(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).deleteAdmin(params);
    }

    @Override
    public Observable<BaseResult<CircleEntity>> getCircleInfo(Map<String,Object> params) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getCircleInfo(params);
    }

    /**
     * Served by MomentService rather than CircleService, and the params map reaches it exactly as
     * given.
     */
    @Override
    public Observable<BaseResult<CircleMomentsListEntity>> getMomentList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class).getMomentList(params);
    }

    /**
     * commentCreate, zanCreate and zanDelete return the same untyped BaseResult and share their
     * service calls with the other list models in this package.
     */
    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(params);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(params);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(params);
    }

    /**
     * The contract's createFocus maps onto FocusService.focusCreate and returns a typed
     * FocusChangeEntity payload, unlike the untyped zan results.
     */
    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(params);
    }

    /**
     * deleteFocus maps onto FocusService.focusDelete and carries the same FocusChangeEntity
     * payload type as createFocus.
     */
    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(params);
    }
}
