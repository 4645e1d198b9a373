/*
 * Data-layer model for the creator center screen with a single remote call that loads a country
 * list from CommonService. The call goes through the repository manager held by BaseModel with the
 * caller's parameter map unchanged. Gson and the Application are stored by the injected
 * constructor and cleared in onDestroy, and nothing here reads them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CreatorCenterContract;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CountryEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CreatorCenterModel extends BaseModel implements CreatorCenterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CreatorCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public CreatorCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The payload is a bare List of CountryEntity inside BaseResult. The list calls in the other
     * models of this package wrap their items in an entity such as CircleListEntity or
     * MediasListEntity instead.
     */
    @Override
    public Observable<BaseResult<List<CountryEntity>>> getCountryList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCountryList(params);
    }

}
