/*
 * Dagger module that binds the view passed to its constructor as HomeVideoContract.View and the
 * HomeVideoModel Dagger supplies as HomeVideoContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeVideoContract;
import com.music.ji.mvp.model.data.HomeVideoModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeVideoModule {
    private HomeVideoContract.View view;

    /**
     * 构建HomeVideoModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeVideoModule(HomeVideoContract.View view) {
        this.view = view;
    }


    /**
     * Under FragmentScope each component keeps the first result and reuses it.
     */
    @FragmentScope
    @Provides
    HomeVideoContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeVideoContract.Model provideMineModel(HomeVideoModel model) {
        return model;
    }
}
