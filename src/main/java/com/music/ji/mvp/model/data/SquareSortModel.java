/*
 * Retrieves a list of SortEntity items by passing a parameter map to GroupService.getList, with
 * the service taken from the repository manager. The injected constructor also keeps Gson and
 * Application. onDestroy releases them after the base class has cleaned up.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SquareSortContract;
import com.music.ji.mvp.model.api.GroupService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SortEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SquareSortModel extends BaseModel implements SquareSortContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SquareSortModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Only the repository manager is stored, and mGson and mApplication stay null.
     */
    public SquareSortModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResult<List<SortEntity>>> getList(Map<String, Object> params) {
        // Looks up GroupService on each call and returns its Observable without changes.
        return mRepositoryManager.obtainRetrofitService(GroupService.class).getList(params);
    }
}
