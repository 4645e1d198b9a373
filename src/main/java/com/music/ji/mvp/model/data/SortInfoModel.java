/*
 * Fetches the data behind the sort info screen. It obtains GroupService from the repository
 * manager and returns its sortInfo Observable unchanged, leaving subscription and threading to the
 * caller. Gson and Application are only stored and are nulled on destroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SortInfoContract;
import com.music.ji.mvp.model.api.GroupService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.SortEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：分类详情</p>
 */
@FragmentScope
public class SortInfoModel extends BaseModel implements SortInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SortInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Both fields remain null here. sortInfo is unaffected because it uses only
     * mRepositoryManager.
     */
    public SortInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs before the two fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<SortEntity>> sortInfo(Map<String, Object> params) {
        // The map is passed through untouched, so the caller alone decides which keys reach
        // GroupService.
        return mRepositoryManager.obtainRetrofitService(GroupService.class).sortInfo(params);
    }
}
