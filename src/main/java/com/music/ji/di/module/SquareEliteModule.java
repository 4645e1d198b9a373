/*
 * Dagger module that hands out the SquareElite view given to its constructor, and the concrete
 * SquareEliteModel, as the contract's View and Model types.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareEliteContract;
import com.music.ji.mvp.model.data.SquareEliteModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SquareEliteModule {
    private SquareEliteContract.View view;

    /**
     * 构建SquareEliteModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SquareEliteModule(SquareEliteContract.View view) {
        // The view is stored without a null check, so a null here only fails later, when the view
        // factory reads it.
        this.view = view;
    }

    @FragmentScope
    @Provides
    SquareEliteContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SquareEliteContract.Model provideMineModel(SquareEliteModel model) {
        return model;
    }

}
