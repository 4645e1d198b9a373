/*
 * Binds the view passed to the constructor as HomeStoreContract.View and the injected
 * HomeStoreModel as HomeStoreContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeStoreContract;
import com.music.ji.mvp.model.data.HomeStoreModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeStoreModule {
    private HomeStoreContract.View view;

    /**
     * 构建HomeStoreModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeStoreModule(HomeStoreContract.View view) {
        this.view = view;
    }


    /**
     * FragmentScope makes one component build this binding once and reuse it.
     */
    @FragmentScope
    @Provides
    HomeStoreContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeStoreContract.Model provideMineModel(HomeStoreModel model) {
        // Returns the model unchanged, typed as the contract.
        return model;
    }
}
