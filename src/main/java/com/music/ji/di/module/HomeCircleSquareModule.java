/*
 * Dagger module holding the HomeCircleSquareContract.View from its constructor and exposing it,
 * plus a HomeCircleSquareModel typed as HomeCircleSquareContract.Model, as FragmentScope bindings.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeCircleSquareContract;
import com.music.ji.mvp.model.data.HomeCircleSquareModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeCircleSquareModule {
    private HomeCircleSquareContract.View view;

    /**
     * 构建HomeCircleSquareModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeCircleSquareModule(HomeCircleSquareContract.View view) {
        this.view = view;
    }


    @FragmentScope
    @Provides
    HomeCircleSquareContract.View provideMineView() {
        // Returns the stored view as-is; a null view is rejected by the matching factory, not
        // here.
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeCircleSquareContract.Model provideMineModel(HomeCircleSquareModel model) {
        return model;
    }
}
