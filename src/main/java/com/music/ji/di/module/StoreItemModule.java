/*
 * Dagger module that supplies the StoreItem view passed in at construction, and the concrete
 * StoreItemModel, as the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.StoreItemContract;
import com.music.ji.mvp.model.data.StoreItemModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class StoreItemModule {
    private StoreItemContract.View view;

    /**
     * 构建StoreItemModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public StoreItemModule(StoreItemContract.View view) {
        // Accepted without a null check; a null is only caught by the view factory's check when it
        // is first requested.
        this.view = view;
    }

    @FragmentScope
    @Provides
    StoreItemContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    StoreItemContract.Model provideMineModel(StoreItemModel model) {
        return model;
    }

}
