/*
 * Data access for the circle friends lists. Both queries get FocusService from the repository
 * manager and return its Observable of a UserListEntity result. getUserListByFocused and
 * getUserListByFocusing each forward the caller's map to the FocusService method of the same name.
 * The model never subscribes; callers do.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 圈子好友 模块
 */
@FragmentScope
public class MineCircleFriendModel extends BaseModel implements MineCircleFriendContract.Model {
    /**
     * Set only by the injecting constructor. It is null after the one-argument constructor and
     * after onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MineCircleFriendModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager; mGson and mApplication stay null.
     */
    public MineCircleFriendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base class cleanup first, then drops the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<UserListEntity>> getUserListByFocused(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).getUserListByFocused(map);
    }

    @Override
    public Observable<BaseResult<UserListEntity>> getUserListByFocusing(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class).getUserListByFocusing(map);
    }

}
