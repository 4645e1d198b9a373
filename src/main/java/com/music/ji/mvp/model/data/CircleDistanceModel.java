/*
 * Serves as the data layer behind CircleDistanceContract with six pass-through requests: a
 * distance-based moments list from UserService, comment creation from CommentService, zan add and
 * remove from ZanService, and focus create and delete from FocusService. Each method looks up its
 * service through the inherited mRepositoryManager and returns the Observable as is, so the caller
 * subscribes, picks threads and handles errors. No state is shared between the calls.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CircleDistanceContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.UserService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CircleDistanceModel extends BaseModel implements CircleDistanceContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CircleDistanceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null, because only the injected constructor assigns them.
     */
    public CircleDistanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CircleMomentsListEntity>> getListByDistance(Map<String, Object> options) {
        // getListByDistance returns a CircleMomentsListEntity result, and the options map is
        // passed through without checks.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getListByDistance(options);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(options);
    }

    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(options);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(options);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> options) {
        // The model's createFocus and deleteFocus map to FocusService.focusCreate and focusDelete.
        // Both return a FocusChangeEntity result rather than a plain BaseResult.
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(options);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(options);
    }
}
