/*
 * Dagger module for the SingerList contract. It supplies the View passed into its constructor and
 * binds the injected SingerListModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerListContract;
import com.music.ji.mvp.model.data.SingerListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SingerListModule {
    /**
     * Assigned only in the constructor and handed back unchanged by provideMineView.
     */
    private SingerListContract.View view;

    /**
     * 构建SingerListModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SingerListModule(SingerListContract.View view) {
        this.view = view;
    }

    /**
     * With FragmentScope, Dagger reuses one returned view within a component of that scope.
     */
    @FragmentScope
    @Provides
    SingerListContract.View provideMineView() {
        return this.view;
    }


    /**
     * Returns the injected model as is, mapping the contract interface to SingerListModel.
     */
    @FragmentScope
    @Provides
    SingerListContract.Model provideMineModel(SingerListModel model) {
        return model;
    }
}
