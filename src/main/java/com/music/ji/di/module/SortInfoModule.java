/*
 * Dagger module for the SortInfo contract. It supplies the View given to its constructor and
 * exposes the injected SortInfoModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SortInfoContract;
import com.music.ji.mvp.model.data.SortInfoModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SortInfoModule {
    /**
     * Set once by the constructor and returned unchanged by provideMineView.
     */
    private SortInfoContract.View view;

    /**
     * 构建SortInfoModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SortInfoModule(SortInfoContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope lets Dagger reuse one returned view per component of that scope.
     */
    @FragmentScope
    @Provides
    SortInfoContract.View provideMineView() {
        return this.view;
    }


    /**
     * Binds SortInfoContract.Model to the concrete SortInfoModel.
     */
    @FragmentScope
    @Provides
    SortInfoContract.Model provideMineModel(SortInfoModel model) {
        return model;
    }
}
