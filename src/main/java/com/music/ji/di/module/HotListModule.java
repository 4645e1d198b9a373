/*
 * Binds the HotList contract: the constructor's view is returned as the View, and the injected
 * HotListModel is returned unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HotListContract;
import com.music.ji.mvp.model.data.HotListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HotListModule {
    private HotListContract.View view;

    /**
     * Null is stored as is; HotListModule_ProvideMineViewFactory then throws when the View is
     * requested.
     */
    public HotListModule( HotListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HotListContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HotListContract.Model provideMineModel(HotListModel model){
        return model;
    }

}
