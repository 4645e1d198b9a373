/*
 * Binds the RecentlySong screen: the constructor's view and an injected RecentlySongModel are
 * exposed under the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.RecentlySongContract;
import com.music.ji.mvp.model.data.RecentlySongModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RecentlySongModule {
    private RecentlySongContract.View view;

    public RecentlySongModule(RecentlySongContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RecentlySongContract.View provideMineView() {
        return this.view;
    }

    /**
     * The scope keeps one model per component instance rather than one per injection.
     */
    @FragmentScope
    @Provides
    RecentlySongContract.Model provideMineModel(RecentlySongModel model) {
        return model;
    }


}
