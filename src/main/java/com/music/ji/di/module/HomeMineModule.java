/*
 * Dagger module that binds its constructor's view as HomeMineContract.View and the supplied
 * HomeMineModel as HomeMineContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeMineContract;
import com.music.ji.mvp.model.data.HomeMineModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeMineModule {
    private HomeMineContract.View view;

    /**
     * 构建HomeMineModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeMineModule(HomeMineContract.View view) {
        this.view = view;
    }


    /**
     * With FragmentScope, one component makes this binding once and reuses it for later requests.
     */
    @FragmentScope
    @Provides
    HomeMineContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeMineContract.Model provideMineModel(HomeMineModel model) {
        return model;
    }
}
