/*
 * Dagger module that puts two things into the graph: the DriverModelContract.View passed to its
 * constructor, and a DriverModelModel as the DriverModelContract.Model. Both bindings are
 * annotated @FragmentScope, so they belong to a fragment-scoped component.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.DriverModelContract;
import com.music.ji.mvp.model.data.DriverModelModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class DriverModelModule {
    /**
     * Not final and not checked for null; a null here makes the generated view factory throw at
     * get().
     */
    private DriverModelContract.View view;

    /**
     * 构建DriverModelModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public DriverModelModule(DriverModelContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    DriverModelContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    DriverModelContract.Model provideMineModel(DriverModelModel model) {
        return model;
    }
}
