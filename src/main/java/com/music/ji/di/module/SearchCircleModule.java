/*
 * Binds the SearchCircle screen: the view given to the constructor and an injected
 * SearchCircleModel are offered as the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SearchCircleContract;
import com.music.ji.mvp.model.data.SearchCircleModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchCircleModule {
    private SearchCircleContract.View view;

    public SearchCircleModule(SearchCircleContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchCircleContract.View provideMineView() {
        return this.view;
    }

    /**
     * The scope makes a component hand the same model to every injection point instead of a fresh
     * one.
     */
    @FragmentScope
    @Provides
    SearchCircleContract.Model provideMineModel(SearchCircleModel model) {
        return model;
    }


}
