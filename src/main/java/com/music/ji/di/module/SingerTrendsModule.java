/*
 * Dagger module for the SingerTrends contract. It returns the View supplied at construction and
 * binds the injected SingerTrendsModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.data.SingerTrendsModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SingerTrendsModule {
    /**
     * Assigned once in the constructor and handed back as is by provideMineView.
     */
    private SingerTrendsContract.View view;

    /**
     * 构建SingerTrendsModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SingerTrendsModule(SingerTrendsContract.View view) {
        this.view = view;
    }

    /**
     * With FragmentScope, Dagger reuses one returned view within a component of that scope.
     */
    @FragmentScope
    @Provides
    SingerTrendsContract.View provideMineView() {
        return this.view;
    }


    /**
     * Maps SingerTrendsContract.Model to the concrete SingerTrendsModel by returning the injected
     * instance directly.
     */
    @FragmentScope
    @Provides
    SingerTrendsContract.Model provideMineModel(SingerTrendsModel model) {
        return model;
    }
}
