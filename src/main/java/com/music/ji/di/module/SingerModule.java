/*
 * Dagger module for the Singer contract. It returns the View given at construction and the
 * injected SingerModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerContract;
import com.music.ji.mvp.model.data.SingerModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SingerModule {
    /**
     * Set by the constructor and returned as is by provideMineView.
     */
    private SingerContract.View view;

    /**
     * 构建SingerModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SingerModule(SingerContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope lets Dagger reuse one returned view per component of that scope.
     */
    @FragmentScope
    @Provides
    SingerContract.View provideMineView() {
        return this.view;
    }


    /**
     * Binds SingerContract.Model to the concrete SingerModel.
     */
    @FragmentScope
    @Provides
    SingerContract.Model provideMineModel(SingerModel model) {
        return model;
    }
}
