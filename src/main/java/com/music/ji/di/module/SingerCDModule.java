/*
 * Dagger module binding the SingerCD contract. The View is the object given to the constructor,
 * and the Model is whichever SingerCDModel Dagger injects.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.data.SingerCDModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SingerCDModule {
    /**
     * Set once in the constructor and returned unchanged by provideMineView.
     */
    private SingerCDContract.View view;

    /**
     * 构建SingerCDModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SingerCDModule(SingerCDContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope lets Dagger reuse one returned view within a component of that scope.
     */
    @FragmentScope
    @Provides
    SingerCDContract.View provideMineView() {
        return this.view;
    }


    /**
     * Binds the contract interface to the concrete SingerCDModel.
     */
    @FragmentScope
    @Provides
    SingerCDContract.Model provideMineModel(SingerCDModel model) {
        return model;
    }
}
