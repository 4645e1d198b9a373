/*
 * Backs a general search that can also follow or unfollow what it finds. commonSearch forwards the
 * caller's map to CommonService and yields one SearchAllEntity, while createFocus and deleteFocus
 * reach FocusService the same way the circle search model does. Every method returns the service
 * Observable unsubscribed and passes the map through unchanged; Gson and Application are held
 * until onDestroy nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SearchContract;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.SearchAllEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Leaves mGson and mApplication null; injection uses the annotated constructor.
     */
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<SearchAllEntity>> commonSearch(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commonSearch(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> map) {
        // Follow and unfollow are independent requests; this class does not track which applies,
        // so the caller must choose based on its own state.
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusCreate(map);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).focusDelete(map);
    }

}
