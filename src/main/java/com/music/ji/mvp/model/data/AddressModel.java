/*
 * Data layer for the address edit screen. createAddress posts a new address to post/createAddress,
 * and updateAddress changes an existing one through post/updateAddress. Both take PostService from
 * the repository manager and pass the caller's map unchanged. Neither call has a typed payload,
 * only the raw BaseResult. onDestroy releases the injected Gson and Application.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.AddressContract;
import com.music.ji.mvp.model.api.PostService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AddressModel extends BaseModel implements AddressContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddressModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * AddressListModel uses the same PostService endpoint, so both screens send address edits
     * through the same call.
     */
    @Override
    public Observable<BaseResult> updateAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).updateAddress(map);
    }

    @Override
    public Observable<BaseResult> createAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PostService.class).createAddress(map);
    }


}
