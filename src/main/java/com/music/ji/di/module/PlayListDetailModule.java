/*
 * Binds the PlayListDetail screen: the view given to the constructor and an injected
 * PlayListDetailModel are exposed under the contract's View and Model types.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PlayListDetailContract;
import com.music.ji.mvp.model.data.PlayListDetailModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PlayListDetailModule {
    private PlayListDetailContract.View view;

    public PlayListDetailModule(PlayListDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PlayListDetailContract.View provideMineView() {
        return this.view;
    }

    /**
     * The scope annotation makes a component reuse one model for all its injections instead of
     * building a new one each time.
     */
    @FragmentScope
    @Provides
    PlayListDetailContract.Model provideMineModel(PlayListDetailModel model) {
        return model;
    }


}
