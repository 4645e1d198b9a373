/*
 * Binds the SearchPlayList screen: the view passed to the constructor and an injected
 * SearchPlayListModel are exposed as the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.data.SearchPlayListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchPlayListModule {
    private SearchPlayListContract.View view;

    public SearchPlayListModule(SearchPlayListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchPlayListContract.View provideMineView() {
        return this.view;
    }

    /**
     * The scope keeps one model per component instance instead of building one for each injection.
     */
    @FragmentScope
    @Provides
    SearchPlayListContract.Model provideMineModel(SearchPlayListModel model) {
        return model;
    }


}
