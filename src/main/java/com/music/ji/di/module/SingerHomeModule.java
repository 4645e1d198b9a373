/*
 * Dagger module for the SingerHome contract. It returns the View supplied at construction and
 * exposes the injected SingerHomeModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerHomeContract;
import com.music.ji.mvp.model.data.SingerHomeModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SingerHomeModule {
    /**
     * Held for the module's lifetime and returned as is by provideMineView.
     */
    private SingerHomeContract.View view;

    /**
     * 构建SingerHomeModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SingerHomeModule(SingerHomeContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope lets Dagger keep a single returned view per component of that scope.
     */
    @FragmentScope
    @Provides
    SingerHomeContract.View provideMineView() {
        return this.view;
    }


    /**
     * Lets callers that depend on SingerHomeContract.Model receive the concrete SingerHomeModel.
     */
    @FragmentScope
    @Provides
    SingerHomeContract.Model provideMineModel(SingerHomeModel model) {
        return model;
    }
}
