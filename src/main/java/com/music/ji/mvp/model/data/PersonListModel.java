/*
 * Supplies data for the person list: both contract methods obtain the PostService from the
 * inherited repository manager and return its Observable for the caller's map unchanged, without
 * subscribing, so threading and subscription stay with the caller. Gson and Application are held
 * from injection until onDestroy clears them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.PersonListContract;
import com.music.ji.mvp.model.api.PostService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PersonListModel extends BaseModel implements PersonListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PersonListModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    public PersonListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on both fields are null, so no code may read them once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<PersonEntity>>> getPersonList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).getPersonList(map);
    }

    @Override
    public Observable<BaseResult<PersonEntity>> updatePerson(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).updatePerson(map);
    }
}
