/*
 * Data layer for adding or editing a common contact. createPerson and updatePerson each take the
 * PostService Retrofit interface from the repository manager and pass the caller's map straight to
 * post/createPerson or post/updatePerson. Each returns the saved PersonEntity wrapped in
 * BaseResult. Apart from the repository manager, the model holds only the injected Gson and
 * Application, which onDestroy clears.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.AddPersonContract;
import com.music.ji.mvp.model.api.PostService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AddPersonModel extends BaseModel implements AddPersonContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddPersonModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null; only the repository manager is set.
     */
    public AddPersonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The parameter map's keys become the form fields of the POST body.
     */
    @Override
    public Observable<BaseResult<PersonEntity>> createPerson(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).createPerson(map);
    }

    @Override
    public Observable<BaseResult<PersonEntity>> updatePerson(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).updatePerson(map);
    }


}
