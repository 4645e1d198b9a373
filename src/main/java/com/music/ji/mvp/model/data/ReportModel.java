/*
 * Submits user reports: createReport hands the caller's map to MyService.createReport through the
 * inherited repository manager and returns that Observable unsubscribed. The response is typed as
 * raw BaseResult, so no payload type is declared. Gson and Application are held until onDestroy
 * nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ReportContract;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ReportModel extends BaseModel implements ReportContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ReportModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Leaves mGson and mApplication null; the annotated constructor is the one injection uses.
     */
    public ReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult> createReport(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).createReport(map);
    }


}
