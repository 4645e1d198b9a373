/*
 * Binds the PlayListSearch screen: the constructor's view and an injected PlayListSearchModel are
 * offered as the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PlayListSearchContract;
import com.music.ji.mvp.model.data.PlayListSearchModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PlayListSearchModule {
    private PlayListSearchContract.View view;

    public PlayListSearchModule(PlayListSearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PlayListSearchContract.View provideMineView() {
        return this.view;
    }

    /**
     * Scoped, so within one component the same model instance is handed to every injection point.
     */
    @FragmentScope
    @Provides
    PlayListSearchContract.Model provideMineModel(PlayListSearchModel model) {
        return model;
    }


}
