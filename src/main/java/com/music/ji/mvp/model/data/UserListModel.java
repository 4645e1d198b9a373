/*
 * Serves a user list: it fetches the list from UserService and lets the caller follow or unfollow
 * a user through FocusService. Each method obtains its Retrofit service from the repository
 * manager at call time and returns the Observable without subscribing. The params map is passed
 * through exactly as received.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.UserListContract;
import com.music.ji.mvp.model.api.FocusService;
import com.music.ji.mvp.model.api.UserService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserListModel extends BaseModel implements UserListContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserListModel(IRepositoryManager repositoryManager, Gson gson,
                                Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * This constructor leaves mGson and mApplication null.
     */
    public UserListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first and then clears both local references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<UserListEntity>> getUserList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserList(params);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> createFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class)
                .focusCreate(params);
    }

    @Override
    public Observable<BaseResult<FocusChangeEntity>> deleteFocus(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(FocusService.class)
                .focusDelete(params);
    }
}
