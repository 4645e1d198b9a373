/*
 * Implements HotListContract.Model with one request, getTopicList. It obtains MomentService from
 * the inherited mRepositoryManager and returns that service's Observable of HotTopicListEntity for
 * the caller's map unchanged. The Gson and Application fields are set only by the injecting
 * constructor and cleared in onDestroy.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.HotListContract;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.HotTopicListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HotListModel extends BaseModel implements HotListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HotListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null.
     */
    public HotListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Does not subscribe or check BaseResult. The caller owns threading, error handling and
     * reading the topic list, and the map is forwarded as given.
     */
    @Override
    public Observable<BaseResult<HotTopicListEntity>> getTopicList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MomentService.class).getTopicList(map);
    }
}
