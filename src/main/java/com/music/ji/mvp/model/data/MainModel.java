/*
 * Gathers the main screen's network requests across two services: myInfo, setupInfo, getNimInfo
 * and getUserVerificationList use MyService, while getVodPlayAuth, getVodPreviewUrl,
 * getProvinceList and checkUpdate use CommonService. Every method resolves its service through the
 * repository manager inherited from BaseModel, forwards the caller's map unchanged and returns the
 * Observable without subscribing. The injected Gson and Application are held until onDestroy nulls
 * them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.MainContract;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.AppVersionEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MainModel extends BaseModel implements MainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Leaves mGson and mApplication null; no request method here reads them.
     */
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).myInfo(map);
    }

    @Override
    public Observable<BaseResult<LanguageSettingEntity>> setupInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).setupInfo(map);
    }

    @Override
    public Observable<BaseResult<NimEntity>> getNimInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).getNimInfo(map);
    }

    @Override
    public Observable<BaseResult<AliVodEntity>> getVodPlayAuth(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVodPlayAuth(map);
    }

    @Override
    public Observable<BaseResult<List<ProvinceEntity>>> getProvinceList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProvinceList(map);
    }

    @Override
    public Observable<BaseResult<AliVodEntity>> getVodPreviewUrl(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVodPreviewUrl(map);
    }

    @Override
    public Observable<BaseResult> getUserVerificationList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MyService.class).getUserVerificationList(map);
    }

    @Override
    public Observable<BaseResult<AppVersionEntity>> checkUpdate(Map<String, Object> map) {
        // The contract method checkUpdate maps onto CommonService.checkAppVersion; renaming either
        // side means updating this bridge.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAppVersion(map);
    }
}
