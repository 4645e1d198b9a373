/*
 * Backs ChannelItemContract with a single request: radioList hands a parameter map to
 * RadioService, obtained from the inherited mRepositoryManager, and returns its Observable of
 * CDMediaEntity results unchanged. Gson and Application are kept from injection until onDestroy
 * nulls them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.ChannelItemContract;
import com.music.ji.mvp.model.api.RadioService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ChannelItemModel extends BaseModel implements ChannelItemContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ChannelItemModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Only the repository manager reaches this instance, so Gson and Application stay null.
     */
    public ChannelItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CDMediaEntity>> radioList(Map<String, Object> params) {
        // No paging, mapping or threading is applied here; the caller subscribes and chooses
        // threads.
        return mRepositoryManager.obtainRetrofitService(RadioService.class).radioList(params);
    }
}
