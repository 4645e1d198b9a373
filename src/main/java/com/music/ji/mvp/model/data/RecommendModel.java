package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.RecommendContract;
import com.music.ji.mvp.model.api.GroupService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.RecommendEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the daily recommendation screen; forwards to GroupService.
 */
@FragmentScope
public class RecommendModel extends BaseModel implements RecommendContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public RecommendModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<RecommendEntity>> everyday(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GroupService.class).everyday(params);
    }
}
