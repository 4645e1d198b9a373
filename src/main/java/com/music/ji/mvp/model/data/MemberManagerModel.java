/*
 * Lists and removes members for the member-management screen, sending both requests to
 * CircleService through the repository manager inherited from BaseModel. getMemberList returns its
 * members wrapped in a MemberListEntity, while removeMembers returns an untyped BaseResult; both
 * forward the caller's map unchanged and return the Observable without subscribing. The injected
 * Gson and Application are kept until onDestroy nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MemberManagerContract;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MemberListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MemberManagerModel extends BaseModel implements MemberManagerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MemberManagerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Leaves mGson and mApplication null; neither request method reads them.
     */
    public MemberManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<MemberListEntity>> getMemberList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).getMemberList(map);
    }

    @Override
    public Observable<BaseResult> removeMembers(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class).removeMembers(map);
    }
}
