/*
 * Requests elite group data by handing a parameter map to GroupService.elite via the repository
 * manager and returning the Observable of a single EliteEntity result. The injected constructor
 * keeps Gson and Application references, and onDestroy clears them after the base class has done
 * its own teardown.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SquareEliteContract;
import com.music.ji.mvp.model.api.GroupService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.EliteEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SquareEliteModel extends BaseModel implements SquareEliteContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SquareEliteModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Only the repository manager is set here, so mGson and mApplication remain null.
     */
    public SquareEliteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<EliteEntity>> elite(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GroupService.class).elite(params);
    }
}
