/*
 * Data layer for the address list. getAddressList loads the user's addresses from
 * post/getAddressList, and updateAddress sends changes to post/updateAddress. Both calls take the
 * PostService Retrofit interface from the repository manager each time they run. Results come back
 * as Observables of BaseResult for the presenter to subscribe to, and the model itself changes
 * nothing.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.AddressListContract;
import com.music.ji.mvp.model.api.PostService;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AddressListModel extends BaseModel implements AddressListContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddressListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public AddressListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application after the base class teardown so the destroyed
     * model no longer refers to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<AddressEntity>>> getAddressList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).getAddressList(map);
    }

    @Override
    public Observable<BaseResult> updateAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).updateAddress(map);
    }
}
