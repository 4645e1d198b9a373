/*
 * Dagger module for the SquareChannel contract. It returns the View passed into its constructor
 * and binds the injected SquareChannelModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareChannelContract;
import com.music.ji.mvp.model.data.SquareChannelModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SquareChannelModule {
    /**
     * Held for the module's lifetime and returned as is by provideMineView.
     */
    private SquareChannelContract.View view;

    /**
     * 构建SquareChannelModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SquareChannelModule(SquareChannelContract.View view) {
        this.view = view;
    }

    /**
     * With FragmentScope, Dagger keeps a single returned view per component of that scope.
     */
    @FragmentScope
    @Provides
    SquareChannelContract.View provideMineView() {
        return this.view;
    }


    /**
     * Lets code that depends on SquareChannelContract.Model receive the concrete
     * SquareChannelModel without any wrapping.
     */
    @FragmentScope
    @Provides
    SquareChannelContract.Model provideMineModel(SquareChannelModel model) {
        return model;
    }
}
