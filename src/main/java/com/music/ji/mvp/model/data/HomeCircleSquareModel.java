/*
 * Implements HomeCircleSquareContract.Model by turning each request into a call on a service
 * interface obtained from the inherited mRepositoryManager. Each of the seven methods works the
 * same way: pick the service type, call its matching method with the caller's map, and return that
 * Observable directly. No state is carried between calls. The Gson and Application fields are set
 * only by the injecting constructor and are cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HomeCircleSquareContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.HomeService;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.CircleSquareEntity;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeCircleSquareModel extends BaseModel implements HomeCircleSquareContract.Model {
    /**
     * Set only through the three-argument constructor. It stays null when the one-argument
     * constructor is used, and onDestroy resets it to null.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger builds the model through this constructor, as
     * HomeCircleSquareModel_Factory.newInstance shows. The repository manager goes to BaseModel,
     * and the request methods below reach their services through the inherited mRepositoryManager.
     */
    @Inject
    public HomeCircleSquareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null; only the repository manager is passed on.
     */
    public HomeCircleSquareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops this model's references to Gson and Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * None of these methods subscribe, set schedulers or inspect BaseResult. The caller chooses
     * threads, handles errors and checks the result, and the map is forwarded exactly as given.
     */
    @Override
    public Observable<BaseResult<CircleSquareEntity>> circle(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).circle(map);
    }

    @Override
    public Observable<BaseResult<CircleMomentsListEntity>> getMomentList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class).getMomentList(map);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(map);
    }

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
        // The service methods are named focusCreate and focusDelete rather than matching these
        // names. Both this method and deleteFocus return a FocusChangeEntity result.
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(map);
    }
}
