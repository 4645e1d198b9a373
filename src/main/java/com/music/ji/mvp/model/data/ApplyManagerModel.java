/*
 * Serves as the data layer behind ApplyManagerContract: its one request, createPendingAdmin, hands
 * a parameter map to CircleService and returns that service's Observable as is. Gson and
 * Application references are kept from injection until onDestroy sets them to null.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ApplyManagerContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ApplyManagerModel extends BaseModel implements ApplyManagerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ApplyManagerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Only super's repository manager is set here, so mGson and mApplication stay null.
     */
    public ApplyManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> createPendingAdmin(Map<String, Object> params) {
        // No validation or threading happens here; the map goes through unchanged and the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(CircleService.class).createPendingAdmin(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
