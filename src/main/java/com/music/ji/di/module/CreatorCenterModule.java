/*
 * Dagger module that puts two things into the graph: the CreatorCenterContract.View handed over at
 * construction, and a CreatorCenterModel as the CreatorCenterContract.Model. Both bindings are
 * @FragmentScope, which ties them to a fragment-scoped component.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CreatorCenterContract;
import com.music.ji.mvp.model.data.CreatorCenterModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CreatorCenterModule {
    /**
     * Mutable and unchecked; a null stored here only shows up later, as an exception from the
     * generated view factory.
     */
    private CreatorCenterContract.View view;

    /**
     * 构建CreatorCenterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CreatorCenterModule(CreatorCenterContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    CreatorCenterContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    CreatorCenterContract.Model provideMineModel(CreatorCenterModel model) {
        return model;
    }
}
