/*
 * Loads the style list for the news-song square screen by forwarding a parameter map to
 * CommonService.getStyleList through the repository manager. The injected constructor also stores
 * Gson and Application. onDestroy calls the base cleanup before nulling both of them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.SquareNewsSongContract;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SquareNewsSongModel extends BaseModel implements SquareNewsSongContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SquareNewsSongModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager, so the Gson and Application fields start as null.
     */
    public SquareNewsSongModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<StyleEntity>>> getStyleList(Map<String, Object> params) {
        // The service is obtained on every call, and params is passed on as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStyleList(params);
    }
}
