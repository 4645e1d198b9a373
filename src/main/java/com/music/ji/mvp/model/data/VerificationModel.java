/*
 * Submits a user verification request to the remote MyService through the repository manager and
 * returns the Observable for the caller to subscribe to. The result is a plain BaseResult with no
 * typed payload.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.VerificationContract;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class VerificationModel extends BaseModel implements VerificationContract.Model{
    private Gson mGson;
    private Application mApplication;

    @Inject
    public VerificationModel(IRepositoryManager repositoryManager, Gson gson,
                                Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * With this constructor mGson and mApplication stay null.
     */
    public VerificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two local references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult> submitUserVerification(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MyService.class)
                .submitUserVerification(params);
    }
}
