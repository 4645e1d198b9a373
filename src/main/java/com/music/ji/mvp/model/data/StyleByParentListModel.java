/*
 * Offers two style-list queries against CommonService, both obtained through the repository
 * manager. getStyleListByParent asks for styles under a parent, and getStyleList asks for the
 * plain list. Both take a parameter map and return an Observable of a StyleEntity list. Gson and
 * Application come from the injected constructor and are nulled in onDestroy after the base
 * cleanup.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.StyleByParentListContract;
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
public class StyleByParentListModel extends BaseModel implements StyleByParentListContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public StyleByParentListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Only the repository manager is assigned, so mGson and mApplication stay null.
     */
    public StyleByParentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<StyleEntity>>> getStyleListByParent(Map<String, Object> params) {
        // Which parent is queried is decided entirely by the keys the caller puts in params;
        // nothing here adds or checks them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStyleListByParent(params);
    }

    @Override
    public Observable<BaseResult<List<StyleEntity>>> getStyleList(Map<String, Object> params) {
        // Shares the service and return type with the method above and differs only in the
        // endpoint called.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStyleList(params);
    }
}
