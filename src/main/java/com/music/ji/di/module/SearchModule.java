/*
 * Binds the Search screen: the constructor's view and an injected SearchModel are exposed under
 * the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchContract;
import com.music.ji.mvp.model.data.SearchModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private SearchContract.View view;

    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchContract.View provideMineView() {
        return this.view;
    }

    /**
     * Scoped, so one model serves all injections within a component.
     */
    @FragmentScope
    @Provides
    SearchContract.Model provideMineModel(SearchModel model) {
        return model;
    }


}
