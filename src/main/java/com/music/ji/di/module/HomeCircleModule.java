/*
 * Dagger module that binds the view passed to its constructor as HomeCircleContract.View and the
 * HomeCircleModel Dagger supplies as HomeCircleContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeCircleContract;
import com.music.ji.mvp.model.data.HomeCircleModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeCircleModule {
    private HomeCircleContract.View view;

    /**
     * 构建HomeCircleModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeCircleModule(HomeCircleContract.View view) {
        this.view = view;
    }


    /**
     * Under FragmentScope each component keeps the first result and reuses it.
     */
    @FragmentScope
    @Provides
    HomeCircleContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeCircleContract.Model provideMineModel(HomeCircleModel model) {
        return model;
    }
}
